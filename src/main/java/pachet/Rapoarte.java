/*
 * Builds PDF reports about a church's people. Each Rutina_pdf method finds the data folder through
 * CalePartitie, reads the church name with denumire_biserica and queries MySQL. It then writes a
 * titled iText table with one numbered row per person and an optional photo under
 * .Evidenta_biserici/pdf, and opens the file. State passes through public fields such as biserica,
 * biserica2, valoare_data, cale_Foto and the con10/rs10 and con11/rs11 pairs, so calls on one
 * instance must not overlap. Helpers map an index to a label, fetch spouse data, reformat dates,
 * bind one query parameter and escape backticks. Each lookup helper reads a partition field that
 * only its own report sets.
 */
package pachet;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.table.TableColumn;

/**
 * Every report method starts by resetting the shared fields it relies on, so one instance can
 * produce several reports one after another. Because the fields are public and rewritten by each
 * call, a value read after a report reflects only the last method that ran, helpers included.
 */
public class Rapoarte 
{   
    /*
     *  Formarea variabilelor de stocare 
     */
     public File file1;
     /**
      * Four-digit year, cut from a yyyy.MM.dd string by the three onomastici reports and by
      * rutina_Onomastica; nothing else in this class writes it.
      */
     public String anul_curent;
     /**
      * numarul_Lunii is written only by rutina_Onomastica, as the month number without a leading
      * zero. biserica2 keeps the name read from the database and serves as the schema in every
      * report query, even after biserica has been replaced by the optional display text.
      */
     public String numarul_Lunii, biserica2;
     /**
      * Photo path of the row being written, taken from the Fotografie column or set by
      * date_sot_sotie. An empty string means no photo and leads to an empty table cell instead of
      * an image.
      */
     public String cale_Foto;
     /**
      * Second value read from the selected biserici row by denumire_biserica; when it is non-empty
      * the reports show it in the title in place of biserica.
      */
     public String optional;
     /**
      * Text used in the report title: first the denumire column of the selected church, then
      * possibly replaced by optional.
      */
     public String biserica;
     public String coloana_Particulara;
     /**
      * user holds the first line of mysql_user, still encrypted, until SimpleStringCipher turns it
      * into decrypt1; computername1 receives the operating system user name each time credentials
      * are loaded.
      */
     public String computername1, user;
     /**
      * Scratch text for the fourth report column. format_Converter writes its dd.MM.yyyy result
      * here, since it returns nothing, and the report loops copy the value into a cell and reset
      * it to "" before the next row.
      */
     public String valoare_data;
     /**
      * Outputs of date_sot_sotie and of the family report: one spouse's family name, given name
      * and birth date in dd.MM.yyyy, plus the DA or NU membership text printed in the table.
      */
     public String Name, Prename, Birth_date, emembru;
     /**
      * pass is the encrypted second line of mysql_user; decrypt1 and decrypt2 are the user name
      * and password after decryption and are handed straight to DriverManager.getConnection.
      */
     public String pass, decrypt1, decrypt2; 
     /**
      * Two connections let a lookup run while a report is still reading its rows. Report loops and
      * denumire_biserica use con10; the per-row helpers and rutina_Onomastica use con11.
      */
     public Connection con10, con11; 
     /**
      * rs10 belongs to con10 and rs11 to con11; closing a connection also ends the result set
      * opened on it. resultSet is reset to null at the start of each report.
      */
     public ResultSet rs10, rs11, resultSet;
     /**
      * Full name shown for a spouse in the family report: the stored combined text for a
      * non-member, or Name, a space and Prename for a member.
      */
     public String NumePrenume;
     /**
      * Plain statements for queries built by string concatenation; queries that carry a
      * caller-supplied value go through interogare instead, which prepares its own statement.
      */
     public Statement stmt10, stmt11;
     /**
      * One CalePartitie per report kind, so each helper can read the partition its report
      * resolved: partitia5 for Obtine_ocupatie, partitia6 for date_sot_sotie, partitia7 for
      * Obtine_grup and partitia8 for Obtine_slujitor. A helper called before its report has run
      * finds its field null, fails inside its try and returns an empty result.
      */
     public CalePartitie partitia, partitia1, partitia2, partitia3, 
                         partitia4, partitia5, partitia6, partitia7, 
                         partitia8;
    
    
    /**
     * Lists rows whose În viață flag is '1', whose Transfer din biserică is empty and whose
     * Numecoloana value does not match the Valoarecoloana LIKE pattern, ordered by Nume. The
     * fourth column shows the Cautare_col_standard value under the heading Numecoloana_pdf;
     * cap_tabel fills the banner, lista_tabel ends the title and nume_document names the file
     * without .pdf. With tip_data true, yyyy-MM-dd values are shown as dd.MM.yyyy; with false,
     * they are shown as stored. Two column names change the query, as the branches below show.
     */
    public void Rutina_pdf(String lista_tabel, String Numecoloana, String Numecoloana_pdf, String Cautare_col_standard, String Valoarecoloana,
            String cap_tabel, String nume_document, boolean tip_data) 
            throws Exception, IOException, InterruptedException
        {
                // Partitia() must run before any path is built, because every file path in this
                // method starts with partitia.Partitia1.
                partitia = new CalePartitie();
                partitia.Partitia();
                
                // These resets clear what an earlier report on the same instance left behind.
                // denumire_biserica relies on them: when its query finds no row or fails, it
                // leaves biserica and optional as they are, so both stay empty instead of naming
                // the previous church.
                cale_Foto = "";
                coloana_Particulara = "";
                optional = "";
                biserica = "";
                biserica2 = "";
                valoare_data = "";
                Name = ""; 
                Prename = "";
                Birth_date = ""; 
                NumePrenume = ""; 
                emembru = "";
                resultSet = null;
                    
                /*
                 *  Obține denumirea bisericii 
                 */ 
                denumire_biserica(partitia.Partitia1);
                // biserica2 is fixed to the database name before biserica may be replaced for
                // display. Example: with denumire X and a non-empty optional Y, the title reads Y
                // while the SQL below targets schema X.
                biserica2 = biserica;
                // An empty optional leaves the database name as the title text.
                if(!optional.equals("")) {
                    biserica = optional; }

                /*
                 *  Verificare blocare fișier pdf
                 */
                System.getProperty ("user.name");
                RandomAccessFile file = null;
                FileChannel f = null;
                FileLock lock = null;

                // The lock probe and the PDF writer use the same path, .Evidenta_biserici/pdf/
                // followed by nume_document and .pdf under the partition, so the probe looks at
                // exactly the file about to be overwritten.
                File lockfile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                // Opening in rw mode creates the file when it is missing. When the file cannot be
                // opened for writing, FileNotFoundException leaves the method here, before any PDF
                // work starts and outside the error dialog below.
                file = new RandomAccessFile(lockfile,"rw");
                f = file.getChannel(); 
                if(lockfile.exists()) {
                    try{ 
                        // tryLock asks for an exclusive lock on the whole file without waiting. An
                        // OverlappingFileLockException means a lock on this file is already held
                        // inside the same JVM, which is why it has its own catch apart from the
                        // null result.
                        lock = f.tryLock();
                        // null while another process holds the lock
                        if (lock != null) lock.release(); 
                        }catch(OverlappingFileLockException exlock){
                        /*
                         * Lock is currently in use, try later
                         */
                        }finally{
                        // Closing the RandomAccessFile also closes its channel and releases any
                        // lock taken on it, so the writer below can open the same path.
                        file.close(); 
                        }
                    }

                // Identity-H with embedding turned on writes glyphs by Unicode code point and
                // embeds the font in the PDF, so ș, ț, ă and î in names and titles print
                // correctly. The TTF must exist under librarii, or createFont throws out of the
                // method.
                BaseFont bf = BaseFont.createFont(partitia.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                // Same font file again; bf2 is used only for the 20-point banner cell.
                BaseFont bf2= BaseFont.createFont(partitia.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                // A4 portrait with margins of 1 point left, 0 right, 4 top and 1 bottom, leaving
                // nearly the whole page width to the table.
                Document document = new Document(PageSize.A4,1,0,4,1);  

                // The FileOutputStream replaces any earlier report with the same name. The writer
                // must be attached before document.open, or the content never reaches the file.
                PdfWriter.getInstance(document, new FileOutputStream(partitia.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                // iText requires an open document before anything is added; adding to one that is
                // not open throws.
                document.open();
                // Relative widths for the five columns. They total 47, so the number column gets
                // 3/47, about 6 percent, and each other column 11/47, about 23 percent, of the
                // table width.
                final float[] colsWidth = {3f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                Paragraph paragraph = new Paragraph("Lista cu membri din " + biserica + " " + lista_tabel, new Font(bf,25));  
                    // The title is centred between 32-point indents and followed by 30 points of
                    // space.
                    paragraph.setAlignment(Element.ALIGN_CENTER); 
                    paragraph.setSpacingAfter(30); 
                    paragraph.setIndentationLeft(32);  
                    paragraph.setIndentationRight(32);  

                // The title is added before the table, so it sits above it on the first page.
                document.add(paragraph);  
                // The column count, five, comes from the widths array. Cells fill the table left
                // to right and a new row begins after every fifth cell.
                PdfPTable table = new PdfPTable(colsWidth); 
                PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                    // The table takes 90 percent of the width between the margins, which here is
                    // close to 90 percent of the A4 width.
                    table.setWidthPercentage(90); 
                    // The banner spans all five columns, so it alone fills the first row.
                    cell.setColspan(5); 
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                    // Light green banner background, given as red, green and blue components from
                    // 0 to 255.
                    cell.setBackgroundColor(new BaseColor(128, 200, 128));
                    cell.setPadding(10);

                table.addCell(cell);  
                int m=0, k=0;
                TableColumn[] col = new TableColumn[72];
                TableColumn[] col2 = new TableColumn[72];
                Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                String header[] = new String[10];
                    // header has ten slots, but the loop below reads only the first five;
                    // header[3] is the caller's label for the data column.
                    header[0] = "Nr.";
                    header[1] = "Nume";
                    header[2] = "Prenume";
                    header[3] = Numecoloana_pdf ;
                    header[4] = "Fotografie";

                // Adds the header row, one cell per column. Since the cell count equals the column
                // count, the first data cell starts a fresh row.
                for (int j = 0 ; j<5; j++) 
                    {
                        cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                            // Orange header background, again as RGB components 0 to 255.
                            cell.setBackgroundColor(new BaseColor(250,150,50));
                            // Centres the text vertically within the row height. This matters
                            // because photo cells make the rows tall.
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  

                        table.addCell(cell); 
                    }   

                String caleFoto = ""; int f1=0;

                    // Everything from reading the credentials to closing the connection sits in
                    // this try. After any failure the catch shows the error and closes the PDF
                    // without opening it.
                    try { cale_Foto = ""; ;

                            /*
                             *  Obține numele utilizatorului
                             */  
                            computername1 = System.getProperty ("user.name");
                            // The file must hold at least two lines: the encrypted user name, then
                            // the encrypted password. With a shorter file, readLine returns null,
                            // toString throws, and the catch shows the error.
                            BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
                            user = in.readLine().toString();
                            // The second line is the password; any further lines in the file are
                            // ignored.
                            pass = in.readLine().toString();
                            // The credential file is closed before decryption and before the
                            // database connection is made.
                            in.close();

                            /*
                             *  Decriptarea utilizatorului MySQL
                             */
                            decrypt1 = SimpleStringCipher.decrypt(user);
                            // Both values are decrypted before use. The plain results stay in
                            // decrypt1 and decrypt2 until the next method that loads credentials
                            // overwrites them.
                            decrypt2 = SimpleStringCipher.decrypt(pass);


                                      // Loading the driver class registers it with DriverManager,
                                      // which getConnection needs in order to accept the
                                      // jdbc:mysql URL.
                                      Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                      con10 = null;
                                      rs10=null;
                                      // The URL spells the database name with Unicode escapes and
                                      // asks for UTF-8, so Romanian characters in names and titles
                                      // arrive intact. The server is the local one on its default
                                      // port.
                                      con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                      // stmt10 serves only the concatenated queries; the queries
                                      // in this method go through interogare, which prepares its
                                      // own statement on con10.
                                      stmt10=con10.createStatement();

                                      // Exactly one of three queries runs for any Numecoloana:
                                      // this general one, or one of the two below when the name
                                      // matches a special column exactly, case included.
                                      if(!Numecoloana.equals("Transfer din biseric\u0103")&&!Numecoloana.equals("Botezat")){
                                      // The loop relies on this column order: 1 Nume, 2 Prenume, 3
                                      // Numecoloana, 4 Fotografie, 5 Cautare_col_standard.
                                      // Identifiers go through ident, so a backtick inside a name
                                      // cannot end the quoting. Valoarecoloana is bound as the
                                      // only ? and keeps LIKE wildcards: % matches any run of
                                      // characters and _ exactly one. Example: a Valoarecoloana of
                                      // '' keeps only rows whose column is neither empty nor NULL,
                                      // because NOT LIKE '' rejects the empty string and a NULL
                                      // comparison is never true.
                                      rs10=interogare(con10, "SELECT `Nume`, `Prenume`, `"+
                                                            ident(Numecoloana)+"`, `Fotografie`, `"+ident(Cautare_col_standard)+"` FROM `"+
                                                            ident(biserica2)+"`.`Persoane` "+ 
                                                            " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `"+
                                                            ident(Numecoloana)+"` NOT LIKE ?"+
                                                            " AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+
                                                            "ORDER BY `Persoane`.`Nume` ASC", Valoarecoloana);

                                      }else{
                                          // The Transfer din biserică branch tests that same
                                          // column with NOT LIKE ?, so the separate condition
                                          // requiring an empty transfer is left out of this query.
                                          if(Numecoloana.equals("Transfer din biseric\u0103"))
                                          rs10=interogare(con10, "SELECT `Nume`, `Prenume`, `"+
                                                            ident(Numecoloana)+"`, `Fotografie`, `"+ident(Cautare_col_standard)+"` FROM `"+
                                                            ident(biserica2)+"`.`Persoane` "+ 
                                                            " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `"+
                                                            ident(Numecoloana)+"` NOT LIKE ?"+
                                                            " "+
                                                            "ORDER BY `Persoane`.`Nume` ASC", Valoarecoloana);
                                          // The Botezat branch keeps the empty-transfer condition
                                          // but orders by Data botezului instead of Nume. Rows
                                          // with equal baptism dates come back in no guaranteed
                                          // order.
                                          if(Numecoloana.equals("Botezat"))
                                          rs10=interogare(con10, "SELECT `Nume`, `Prenume`, `"+
                                                            ident(Numecoloana)+"`, `Fotografie`, `"+ident(Cautare_col_standard)+"` FROM `"+
                                                            ident(biserica2)+"`.`Persoane` "+ 
                                                            " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `"+
                                                            ident(Numecoloana)+"` NOT LIKE ?"+
                                                            " AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+
                                                            "ORDER BY `Persoane`.`Data botezului` ASC", Valoarecoloana);

                                      }

                                      String Nume1="", Prenume1="";

                            // x numbers the rows as printed, starting at 1, and does not depend on
                            // any database index.
                            int x =1;

                                // Each pass adds exactly five cells in header order. The photo
                                // branches below are arranged so that exactly one of them adds the
                                // fifth cell; a row with any other count would shift every later
                                // person across the columns.
                                while(rs10.next()){
                                    // Fotografie is read first because both the File below and the
                                    // photo test need it. A NULL value makes new File throw, and
                                    // the report ends through the catch.
                                    cale_Foto = rs10.getString(4);
                                    Nume1 = rs10.getString(1);
                                    Prenume1 = rs10.getString(2);
                                    // Trace on standard output for each row; it has no effect on
                                    // the PDF.
                                    System.out.println("Nume + Prenume" + Nume1 + " "+ Prenume1);
                                    file1 = new File(cale_Foto);  

                                String x1=Integer.toString(x);

                                    // Every data cell is centred both ways, so short text lines up
                                    // with the middle of tall photo rows.
                                    cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                        table.addCell(cell);


                                        // Columns 1 and 2 go into their cells exactly as stored,
                                        // with no formatting.
                                        cell = new PdfPCell(new Paragraph(rs10.getString(1),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        cell = new PdfPCell(new Paragraph(rs10.getString(2),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                            /*
                             *  Formatarea datei
                             *  Convertirea
                             */
                                        if(!rs10.getString(5).equals("1800-01-01")&&tip_data==true){       
                                            // format_Converter writes the rearranged text into
                                            // valoare_data. When tip_data is true and the value
                                            // equals the literal in the test above, neither branch
                                            // runs and valoare_data keeps the "" left by the
                                            // previous row's reset, so the cell is blank.
                                            format_Converter(rs10.getString(5)); }
                                            else if (tip_data==false){
                                                // With tip_data false, the value is shown exactly as
                                                // stored, including the literal the other branch
                                                // hides. A NULL value never reaches this point: the
                                                // equals call in the test above runs first and
                                                // throws into the catch.
                                                valoare_data=(rs10.getString(5));
                                        }

                                            // The fourth cell shows column 5, the
                                            // Cautare_col_standard value, not column 3.
                                            cell = new PdfPCell(new Paragraph(valoare_data, new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                                table.addCell(cell); 

                                            // The reset keeps a value skipped by the date test
                                            // from inheriting the previous row's text.
                                            valoare_data = "";

                                        // An image is loaded only when a path is set and the file
                                        // exists. Image.getInstance reads and parses the file; a
                                        // file that is not a supported image makes it throw into
                                        // the catch, ending the report.
                                        if(!cale_Foto.equals("") && file1.exists()){


                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                                        Image foto = Image.getInstance(cale_Foto);
                                        // scaleAbsolute sets 124 points wide and 100 high whatever
                                        // the photo's own proportions, so every photo row has the
                                        // same height.
                                        foto.scaleAbsolute(124f, 100f);


                                            /*
                                             *  Adăugare celule + alinierea
                                             */
                                            cell = new PdfPCell(foto, false);

                                                // With the second argument false, the PdfPCell built
                                                // above keeps the image at its scaled size instead
                                                // of stretching it to fill the cell.
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                                }

                                        // A path that is set but points to a missing file gets an
                                        // empty cell, keeping the row at five cells.
                                        if(!cale_Foto.equals("") && file1.exists()==false){
                                            cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }else if(cale_Foto.equals("")){
                                                // An empty path gets the same empty cell; with the
                                                // branch above this covers every case in which no
                                                // image was added.
                                                cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }

                                        /*
                                         *  Incrementarea 
                                         */
                                        x++;
                                    }
                                /*
                                 *  Inchidere resultset previous si connection
                                 */

                                if(con10!=null){
                                // The result set and connection are closed here only on the
                                // success path; on failure the catch passes con10 to
                                // Persoane.inchide.
                                rs10.close();
                                }
                                // Closing con10 ends the last use of the connection in this
                                // method.
                                con10.close();
                                }
                            catch(Exception e){
                                // The error is shown, and the unfinished PDF is closed but not opened.
                                Persoane.inchide(con10);
                                // The dialog shows the exception text; an exception without a
                                // message gives the word null after the colon.
                                JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                                document.close();
                                return;
                            };

                    // The table is added only after every row has been built, so a failure part
                    // way through never places a partial table in the file.
                    document.add(table);  

                    // Closing the document writes the remaining pages and ends the file; it has to
                    // come before the viewer opens it.
                    document.close();

                File pdfFile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Opens the finished file with the desktop's default application for PDF.
                    // Where Desktop is not supported this throws out of the method, after the file
                    // has been written.
                    Desktop.getDesktop().open(pdfFile); 

        }
    
    /**
     * Same layout and flow as Rutina_pdf, but the general query keeps the rows whose Numecoloana
     * matches Valoarecoloana instead of removing them. Example: with Valoarecoloana '%x%' this
     * lists rows whose column contains x, where Rutina_pdf would list all the others.
     */
    public void Rutina_pdf_vaduve(String lista_tabel, String Numecoloana, String Numecoloana_pdf, String Cautare_col_standard, String Valoarecoloana,
            String cap_tabel, String nume_document, boolean tip_data) 
            throws Exception, IOException, InterruptedException
        {   
                // partitia1 serves every path in this method and is resolved before the first path
                // is built.
                partitia1 = new CalePartitie();
                partitia1.Partitia();

                // Same reset of the shared fields as in Rutina_pdf, for the same reason:
                // denumire_biserica may leave them untouched.
                cale_Foto = "";
                coloana_Particulara = "";
                optional = "";
                biserica = "";
                biserica2 = "";
                valoare_data = "";
                Name = ""; Prename = "";
                Birth_date = ""; NumePrenume = ""; emembru = "";
                resultSet = null;
                    
                /*
                 *  Obține denumirea bisericii 
                 */ 
                denumire_biserica(partitia1.Partitia1);
                // The schema name is fixed here, before optional may replace the title text.
                biserica2 = biserica;
                if(!optional.equals("")) {
                    biserica = optional; }

                /*
                 *  Verificare blocare fișier pdf
                 */
                System.getProperty ("user.name");
                RandomAccessFile file = null;
                FileChannel f = null;
                FileLock lock = null;

                // The lock probe targets the very file the writer below will replace.
                File lockfile = new File(partitia1.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                // The rw open creates a missing file, so the exists test that follows sees it.
                file = new RandomAccessFile(lockfile,"rw");
                f = file.getChannel(); 
                if(lockfile.exists()){
                try{ 
                    // A null result or an OverlappingFileLockException both leave the method to
                    // continue to the font loading.
                    lock = f.tryLock();
                    // null while another process holds the lock
                    if (lock != null) lock.release(); 
                    }catch(OverlappingFileLockException exlock){
                    /*
                     * Lock is currently in use, try later
                     */
                    }finally{
                    // Closing the file releases the channel and any lock, freeing the path for the
                    // PDF writer.
                    file.close(); 
                    }
                }

                // Fonts load from the partition's librarii folder; a missing TTF throws before the
                // PDF file is touched.
                BaseFont bf = BaseFont.createFont(partitia1.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                BaseFont bf2= BaseFont.createFont(partitia1.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                // Same A4 portrait page and thin margins as Rutina_pdf.
                Document document = new Document(PageSize.A4,1,0,4,1);  

                // Opening this stream empties any earlier file with the same name.
                PdfWriter.getInstance(document, new FileOutputStream(partitia1.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                document.open();
                // The widths array is named column here; its weights are the same 3 and four times
                // 11 as in Rutina_pdf.
                final float column[] = {3f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                Paragraph paragraph = new Paragraph("Lista cu membri din " + biserica + " " + lista_tabel, new Font(bf,25));  
                    paragraph.setAlignment(Element.ALIGN_CENTER); 
                    paragraph.setSpacingAfter(30); 
                    paragraph.setIndentationLeft(32);  
                    paragraph.setIndentationRight(32);  // space from right side  

                // The title paragraph precedes the table on the first page.
                document.add(paragraph);  
                // Five columns, taken from the length of the widths array.
                PdfPTable table = new PdfPTable(column); 
                PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                    table.setWidthPercentage(90); 
                    // Full-width banner across all five columns.
                    cell.setColspan(5); 
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                    cell.setBackgroundColor(new BaseColor(128, 200, 128));
                    cell.setPadding(10);

                table.addCell(cell);  
                int m=0, k=0;
                TableColumn[] col = new TableColumn[72];
                TableColumn[] col2 = new TableColumn[72];
                Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                String header[] = new String[10];
                    // Header text matches the cell order each data row adds: number, name, given
                    // name, data column, photo.
                    header[0] = "Nr.";
                    header[1] = "Nume";
                    header[2] = "Prenume";
                    header[3] = Numecoloana_pdf ;
                    header[4] = "Fotografie";

                // Five header cells complete the second row exactly.
                for (int j = 0 ; j<5; j++) 
                    {
                        cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                            cell.setBackgroundColor(new BaseColor(250,150,50));
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  

                        table.addCell(cell); 
                    }   

                String caleFoto = ""; int f1=0;

                    try { cale_Foto = ""; ;

                            /*
                             *  Obține numele utilizatorului
                             */  
                            computername1 = System.getProperty ("user.name");
                            BufferedReader in = new BufferedReader(new FileReader(partitia1.Partitia1+"/.Evidenta_biserici/mysql_user"));
                            // Credentials are read again on every report, so a changed mysql_user
                            // file takes effect on the next report.
                            user = in.readLine().toString();
                            pass = in.readLine().toString();
                            // The reader is closed before decryption and the database connection.
                            in.close();

                            /*
                             *  Decriptarea utilizatorului MySQL
                             */
                            decrypt1 = SimpleStringCipher.decrypt(user);
                            // decrypt1 and decrypt2 become the JDBC user and password below.
                            decrypt2 = SimpleStringCipher.decrypt(pass);


                                      // Registers the MySQL driver with DriverManager before
                                      // connecting.
                                      Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                      con10 = null;
                                      rs10=null;
                                      // Same local database and UTF-8 setting as every other
                                      // method in this class.
                                      con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                      stmt10=con10.createStatement();

                                      // There is no branch for the Transfer din biserică or
                                      // Botezat column names. For those names rs10 stays null, the
                                      // loop below throws at once, and the catch shows the error.
                                      if(!Numecoloana.equals("Transfer din biseric\u0103")&&!Numecoloana.equals("Botezat")){
                                      // Same column order and the same În viață and transfer
                                      // conditions as Rutina_pdf; only LIKE ? takes the place of
                                      // NOT LIKE ?. Example: a Valoarecoloana of '' now keeps only
                                      // rows whose column is exactly empty.
                                      rs10=interogare(con10, "SELECT `Nume`, `Prenume`, `"+
                                                            ident(Numecoloana)+"`, `Fotografie`, `"+ident(Cautare_col_standard)+"` FROM `"+
                                                            ident(biserica2)+"`.`Persoane` "+ 
                                                            " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `"+
                                                            ident(Numecoloana)+"` LIKE ?"+
                                                            " AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+
                                                            "ORDER BY `Persoane`.`Nume` ASC", Valoarecoloana);

                                      }

                                      String Nume1="", Prenume1="";

                            int x =1;

                        // The same five-cell row pattern as in Rutina_pdf. With zero matching rows
                        // the loop never runs and the PDF shows only the banner and headers.
                        while(rs10.next()){
                        cale_Foto = rs10.getString(4);
                        Nume1 = rs10.getString(1);
                        Prenume1 = rs10.getString(2);
                        System.out.println("Nume + Prenume" + Nume1 + " "+ Prenume1);
                        // A NULL photo path makes this File constructor throw, ending the report
                        // through the catch.
                        file1 = new File(cale_Foto);  

                        String x1=Integer.toString(x);

                            // The running number x goes in first, matching the Nr. heading.
                            cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                table.addCell(cell);


                        cell = new PdfPCell(new Paragraph(rs10.getString(1),new Font(bf)));
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            table.addCell(cell);

                        cell = new PdfPCell(new Paragraph(rs10.getString(2),new Font(bf)));
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            table.addCell(cell);

                            /*
                             *  Formatarea datei
                             *  Convertirea
                             */
                            if(!rs10.getString(5).equals("1800-01-01")&&tip_data==true){       
                                // tip_data chooses between the rearranged date and the raw value
                                // exactly as in Rutina_pdf.
                                format_Converter(rs10.getString(5)); }
                                else if (tip_data==false){
                                    // The stored text of column 5 is shown unchanged.
                                    valoare_data=(rs10.getString(5));
                            }


                            cell = new PdfPCell(new Paragraph(valoare_data, new Font(bf)));
                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                            table.addCell(cell); 
                            // Cleared for the next row, so a skipped value prints blank rather
                            // than the previous text.
                            valoare_data = "";

                            // A photo is embedded only when the path is set and the file exists on
                            // disk.
                            if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                            Image foto = Image.getInstance(cale_Foto);
                            // Fixed 124 by 100 points, ignoring the photo's proportions.
                            foto.scaleAbsolute(124f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                cell = new PdfPCell(foto, false);

                                // Centred image cell, aligned with the text in the same row.
                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                table.addCell(cell);
                            }

                            // A missing file still adds one empty cell, keeping five cells per
                            // row.
                            if(!cale_Foto.equals("") && file1.exists()==false){
                                cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                    table.addCell(cell);
                            }else if(cale_Foto.equals("")){
                                // No path at all likewise adds one empty cell.
                                cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                    table.addCell(cell);
                            }

                            /*
                             *  Incrementarea 
                             */
                            x++;
                        }
                            /*
                             *  Inchidere resultset previous si connection
                             */

                        if(con10!=null){
                            // Result set and connection are closed only when every row was read
                            // without error.
                            rs10.close();
                        }
                        con10.close();
                    }catch(Exception e){
                        // The error is shown, and the unfinished PDF is closed but not opened.
                        Persoane.inchide(con10);
                        // Shows the exception text to the user; the method then returns without
                        // opening any file.
                        JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                        document.close();
                        return;
                    };

                    // The finished table goes into the document in one piece.
                    document.add(table);  

                    // Closing writes the file out; the viewer below needs the closed file.
                    document.close();

                File pdfFile = new File(partitia1.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Opens the report in the system's default PDF application.
                    Desktop.getDesktop().open(pdfFile); 

        }
    
        /**
         * Lists people born in the current month, among rows flagged '1' in În viață with an empty
         * transfer column, ordered by Nume, with each birth date rearranged as dd.MM.yyyy. The
         * data column and its heading are fixed to the birth date; the month comes from the system
         * clock.
         */
        public void Rutina_pdf_onomastici(String lista_tabel, String Numecoloana, String Numecoloana_pdf, String Cautare_col_standard, String Valoarecoloana,
            String cap_tabel, String nume_document, boolean tip_data) 
            throws Exception, IOException, InterruptedException
        {
                // partitia2 is shared with the other two birthday reports; each creates a fresh
                // CalePartitie, so none depends on another having run.
                partitia2 = new CalePartitie();
                partitia2.Partitia();

                // Shared fields are reset before denumire_biserica runs, as in every report.
                cale_Foto = "";
                coloana_Particulara = "";
                optional = "";
                biserica = "";
                biserica2 = "";
                valoare_data = "";
                Name = ""; Prename = "";
                Birth_date = ""; NumePrenume = ""; emembru = "";
                resultSet = null;
                    
                /*
                 *  Obține denumirea bisericii 
                 */ 
                denumire_biserica(partitia2.Partitia1);
                // Schema name saved before the optional display name may replace biserica.
                biserica2 = biserica;
                if(!optional.equals("")) {
                    biserica = optional; }

                /*
                 *  Verificare blocare fișier pdf
                 */
                System.getProperty ("user.name");
                RandomAccessFile file = null;
                FileChannel f = null;
                FileLock lock = null;

                // Path of the report file that the probe below checks and the writer later
                // replaces.
                File lockfile = new File(partitia2.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                file = new RandomAccessFile(lockfile,"rw");
                f = file.getChannel(); 
                // True whenever the rw open above succeeded, since that open creates a missing
                // file.
                if(lockfile.exists()) {
                    try{ 
                        lock = f.tryLock();
                        // null while another process holds the lock
                        if (lock != null) lock.release(); 
                        }catch(OverlappingFileLockException exlock){
                        /*
                         * Lock is currently in use, try later
                         */
                        }finally{
                        // Releases the channel and any lock before the writer opens the path.
                        file.close(); 
                        }
                    }
                
                /*
                 *  Obținerea datei curente și a lunii curente 
                 */
                    Date date = new Date();
                    // MM yields a two-digit month with a leading zero for January to September,
                    // for example 05.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM");
                    // sdf2 produces year.month.day; only its first four characters are used, for
                    // the year.
                    SimpleDateFormat  sdf2 = new SimpleDateFormat("yyyy.MM.dd");
                    // Both formatters read the same Date, so month and year come from one instant.
                    String luna_curenta = sdf.format(date).toString();
                    String data_curenta = sdf2.format(date).toString();
                    // Characters 0 to 3 of the yyyy.MM.dd text are the year, stored in
                    // anul_curent.
                    anul_curent = data_curenta.substring(0,4);
                    String prima_cifra = luna_curenta.substring(0,1);
                    String a_doua_cifra = luna_curenta.substring(1,2);
                    // MySQL's MONTH returns 1 to 12 with no padding, and the query compares it as
                    // text, so the leading zero is dropped: 05 becomes 5, while 10, 11 and 12 stay
                    // as they are.
                    if(prima_cifra.equals("0"))luna_curenta = a_doua_cifra;


                // Same embedded Unicode font as the other reports.
                BaseFont bf = BaseFont.createFont(partitia2.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                BaseFont bf2= BaseFont.createFont(partitia2.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                // A4 portrait with thin margins.
                Document document = new Document(PageSize.A4,1,0,4,1);  

                // Replaces any previous file with this name.
                PdfWriter.getInstance(document, new FileOutputStream(partitia2.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                document.open();
                // Five relative widths, total 47, as in Rutina_pdf.
                final float column[] = {3f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                Paragraph paragraph = new Paragraph("Lista cu membri din " + biserica + " " + lista_tabel, new Font(bf,25));  
                    paragraph.setAlignment(Element.ALIGN_CENTER); 
                    paragraph.setSpacingAfter(30); 
                    paragraph.setIndentationLeft(32);  
                    paragraph.setIndentationRight(32);  // space from right side  

                document.add(paragraph);  
                PdfPTable table = new PdfPTable(column); 
                // Banner text comes from cap_tabel in the larger 20-point size.
                PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                    table.setWidthPercentage(90); 
                    cell.setColspan(5); 
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                    cell.setBackgroundColor(new BaseColor(128, 200, 128));
                    cell.setPadding(10);

                table.addCell(cell);  
                int m=0, k=0;
                TableColumn[] col = new TableColumn[72];
                TableColumn[] col2 = new TableColumn[72];
                Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                String header[] = new String[10];
                    header[0] = "Nr.";
                    header[1] = "Nume";
                    header[2] = "Prenume";
                    // The date heading is fixed here; Numecoloana_pdf is not used for it.
                    header[3] = "Data Na\u015fterii";
                    header[4] = "Fotografie";

                // Adds the five header cells that complete the header row.
                for (int j = 0 ; j<5; j++) 
                    {
                        cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                            cell.setBackgroundColor(new BaseColor(250,150,50));
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  

                        table.addCell(cell); 
                    }   

                String caleFoto = ""; int f1=0;

                    try { cale_Foto = ""; ;

                            /*
                             *  Obține numele utilizatorului
                             */  
                            computername1 = System.getProperty ("user.name");
                            // Credentials come from the partition in partitia2.
                            BufferedReader in = new BufferedReader(new FileReader(partitia2.Partitia1+"/.Evidenta_biserici/mysql_user"));
                            user = in.readLine().toString();
                            pass = in.readLine().toString();
                            in.close();

                            /*
                             *  Decriptarea utilizatorului MySQL
                             */
                            decrypt1 = SimpleStringCipher.decrypt(user);
                            decrypt2 = SimpleStringCipher.decrypt(pass);


                                      Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                      con10 = null;
                                      rs10=null;
                                      // Connection on con10; the query below runs on stmt10,
                                      // created from it.
                                      con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                      stmt10=con10.createStatement();

                                      // The query runs only when Numecoloana is neither of the two
                                      // special names. Otherwise rs10 stays null and the catch
                                      // shows the error.
                                      if(!Numecoloana.equals("Transfer din biseric\u0103")&&!Numecoloana.equals("Botezat")){
                                      // Selects 1 Nume, 2 Prenume, 3 Data Nașterii, 4 Fotografie.
                                      // luna_curenta is pasted into the SQL as text but comes only
                                      // from the date formatter, so it is always a number from 1
                                      // to 12. Example: in May it is 5, and MONTH(...) LIKE '5'
                                      // matches only May births, since the month text never has
                                      // two digits starting with 5.
                                      rs10=stmt10.executeQuery("SELECT `Nume`, `Prenume`, `Data Na\u0219terii`, `Fotografie`  "+
                                                            "FROM `"+
                                                            ident(biserica2)+"`.`Persoane` "+ 
                                                            " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+
                                                            " AND MONTH(`Persoane`.`Data Na\u0219terii`) LIKE '"+luna_curenta+"'"+
                                                            "ORDER BY `Persoane`.`Nume` ASC");

                                      }

                                      String Nume1="", Prenume1="";

                            int x =1;

                        // One five-cell row per matching person; with no births this month the
                        // table has only the banner and headers.
                        while(rs10.next()){
                        // The photo is column 4 in this query as well.
                        cale_Foto = rs10.getString(4);
                        Nume1 = rs10.getString(1);
                        Prenume1 = rs10.getString(2);
                        System.out.println("Nume + Prenume" + Nume1 + " "+ Prenume1);
                        file1 = new File(cale_Foto);  

                        String x1=Integer.toString(x);

                            cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                table.addCell(cell);


                        cell = new PdfPCell(new Paragraph(rs10.getString(1),new Font(bf)));
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            table.addCell(cell);

                        cell = new PdfPCell(new Paragraph(rs10.getString(2),new Font(bf)));
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            table.addCell(cell);

                            /*
                             *  Formatarea datei
                             *  Convertirea
                             */

                            if(!rs10.getString(3).equals("1800-01-01")){       
                                // The birth date in column 3 is always rearranged unless it equals
                                // the literal in the test, whatever tip_data holds; a NULL date
                                // makes equals throw into the catch.
                                format_Converter(rs10.getString(3)); }
                                else{
                                    // A value equal to the literal is shown as stored, instead of
                                    // being left blank as tip_data true does in Rutina_pdf.
                                    valoare_data=(rs10.getString(3));
                            }


                            cell = new PdfPCell(new Paragraph(valoare_data, new Font(bf)));
                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                            table.addCell(cell); 
                            // Cleared after use so the next row starts from an empty value.
                            valoare_data = "";

                            // Embeds the photo only when the path is set and the file exists.
                            if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                            Image foto = Image.getInstance(cale_Foto);
                            // Same fixed 124 by 100 point size as the other five-column reports.
                            foto.scaleAbsolute(124f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                cell = new PdfPCell(foto, false);

                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                table.addCell(cell);
                            }

                            // Missing file or empty path: one empty cell in either case, keeping
                            // the row at five cells.
                            if(!cale_Foto.equals("") && file1.exists()==false){
                                cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                    table.addCell(cell);
                            }else if(cale_Foto.equals("")){
                                cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                    table.addCell(cell);
                            }

                            /*
                             *  Incrementarea 
                             */
                            x++;
                        }
                            /*
                             *  Inchidere resultset previous si connection
                             */

                        if(con10!=null){
                            // Success path only; on failure the catch handles con10.
                            rs10.close();
                        }
                        // The connection closes once the last row has been written into the table.
                        con10.close();
                    }catch(Exception e){
                        // The error is shown, and the unfinished PDF is closed but not opened.
                        Persoane.inchide(con10);
                        JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                        document.close();
                        return;
                    };

                    // Table added after every row is ready.
                    document.add(table);  

                    document.close();

                File pdfFile = new File(partitia2.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Opens the finished birthday list with the default PDF viewer.
                    Desktop.getDesktop().open(pdfFile); 



        }
  
   /**
    * Same report as Rutina_pdf_onomastici, but for people born in the month before the current
    * one.
    */
   public void Rutina_pdf_onomastici2(String lista_tabel, String Numecoloana, String Numecoloana_pdf, String Cautare_col_standard, String Valoarecoloana,
            String cap_tabel, String nume_document, boolean tip_data) 
            throws Exception, IOException, InterruptedException
        { 
                // Fresh CalePartitie in partitia2 before any path is built.
                partitia2 = new CalePartitie();
                partitia2.Partitia();
                cale_Foto = "";
                coloana_Particulara = "";
                optional = "";
                biserica = "";
                biserica2 = "";
                valoare_data = "";
                Name = ""; Prename = "";
                Birth_date = ""; NumePrenume = ""; emembru = "";
                resultSet = null;
                    
                /*
                 *  Obține denumirea bisericii 
                 */ 
                denumire_biserica(partitia2.Partitia1);
                // Keeps the database name for the schema before optional may replace the title.
                biserica2 = biserica;
                if(!optional.equals("")) {
                    biserica = optional; }

                /*
                 *  Verificare blocare fișier pdf
                 */
                System.getProperty ("user.name");
                RandomAccessFile file = null;
                FileChannel f = null;
                FileLock lock = null;

                // Same report path used by the probe and the writer.
                File lockfile = new File(partitia2.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                file = new RandomAccessFile(lockfile,"rw");
                f = file.getChannel(); 
                // The probe runs because the rw open above has just created or opened the file.
                if(lockfile.exists()){
                try{ 
                    lock = f.tryLock();
                    // null while another process holds the lock
                    if (lock != null) lock.release(); 
                    }catch(OverlappingFileLockException exlock){
                    /*
                     * Lock is currently in use, try later
                     */
                    }finally{
                    file.close(); 
                    }
                }
                
                /*
                 *  Obținerea datei curente și a lunii curente 
                 */
                    Date date = new Date();
                    // Two-digit month such as 01, used below to derive the previous month.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM");
                    SimpleDateFormat  sdf2 = new SimpleDateFormat("yyyy.MM.dd");
                    String luna_curenta = sdf.format(date).toString();
                    String data_curenta = sdf2.format(date).toString();
                    anul_curent = data_curenta.substring(0,4);
                    String prima_cifra = luna_curenta.substring(0,1);
                    String a_doua_cifra = luna_curenta.substring(1,2);
                    // Leading zero removed, so Integer.parseInt below receives 1 to 12.
                    if(prima_cifra.equals("0"))luna_curenta = a_doua_cifra;


                    // Previous month as a number: 5 gives 4, while 1 gives 0, which the next line
                    // wraps round.
                    int luna_anterioara = Integer.parseInt(luna_curenta); luna_anterioara--;
                    // The wrap makes January look back at December.
                    if(luna_anterioara==0)luna_anterioara=12;



                // Embedded font with Unicode support for Romanian letters.
                BaseFont bf = BaseFont.createFont(partitia2.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                BaseFont bf2= BaseFont.createFont(partitia2.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                Document document = new Document(PageSize.A4,1,0,4,1);  

                // Any earlier file with this name is replaced.
                PdfWriter.getInstance(document, new FileOutputStream(partitia2.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                document.open();
                final float column[] = {3f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                Paragraph paragraph = new Paragraph("Lista cu membri din " + biserica + " " + lista_tabel, new Font(bf,25));  
                    paragraph.setAlignment(Element.ALIGN_CENTER); 
                    paragraph.setSpacingAfter(30); 
                    paragraph.setIndentationLeft(32);  
                    paragraph.setIndentationRight(32);  

                document.add(paragraph);  
                // Five columns from the widths array, as in the other birthday reports.
                PdfPTable table = new PdfPTable(column); 
                PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                    table.setWidthPercentage(90); 
                    cell.setColspan(5); 
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                    cell.setBackgroundColor(new BaseColor(128, 200, 128));
                    cell.setPadding(10);

                table.addCell(cell);  
                int m=0, k=0;
                TableColumn[] col = new TableColumn[72];
                TableColumn[] col2 = new TableColumn[72];
                Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                String header[] = new String[10];
                    header[0] = "Nr.";
                    header[1] = "Nume";
                    header[2] = "Prenume";
                    // Fixed heading for the birth date column.
                    header[3] = "Data Na\u015fterii";
                    header[4] = "Fotografie";

                for (int j = 0 ; j<5; j++) 
                    {
                        cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                            cell.setBackgroundColor(new BaseColor(250,150,50));
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  

                        table.addCell(cell); 
                    }   

                String caleFoto = ""; int f1=0;

                    try { cale_Foto = ""; ;

                            /*
                             *  Obține numele utilizatorului
                             */  
                            computername1 = System.getProperty ("user.name");
                            // Credential path built from partitia2, resolved at the top of this
                            // method.
                            BufferedReader in = new BufferedReader(new FileReader(partitia2.Partitia1+"/.Evidenta_biserici/mysql_user"));
                            user = in.readLine().toString();
                            pass = in.readLine().toString();
                            in.close();

                            /*
                             *  Decriptarea utilizatorului MySQL
                             */
                            decrypt1 = SimpleStringCipher.decrypt(user);
                            decrypt2 = SimpleStringCipher.decrypt(pass);


                                      Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                      con10 = null;
                                      rs10=null;
                                      // Local MySQL connection with UTF-8 text.
                                      con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                      stmt10=con10.createStatement();

                                      // Numecoloana is the only caller argument that decides
                                      // whether rows are read; the month comes from the clock.
                                      if(!Numecoloana.equals("Transfer din biseric\u0103")&&!Numecoloana.equals("Botezat")){
                                      // Same query as in Rutina_pdf_onomastici with
                                      // luna_anterioara in place of the current month. The int is
                                      // concatenated without padding, matching MONTH's output; for
                                      // example, 12 becomes '12'.
                                      rs10=stmt10.executeQuery("SELECT `Nume`, `Prenume`, `Data Na\u0219terii`, `Fotografie`  "+
                                                            "FROM `"+
                                                            ident(biserica2)+"`.`Persoane` "+ 
                                                            " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+ 
                                                            " AND MONTH(`Persoane`.`Data Na\u0219terii`) LIKE '"+luna_anterioara+"'"+
                                                            "ORDER BY `Persoane`.`Nume` ASC");

                                      }

                                      String Nume1="", Prenume1="";

                            int x =1;

                                // Five cells per person, numbered from 1.
                                while(rs10.next()){
                                    cale_Foto = rs10.getString(4);
                                    Nume1 = rs10.getString(1);
                                    Prenume1 = rs10.getString(2);
                                    System.out.println("Nume + Prenume" + Nume1 + " "+ Prenume1);
                                    file1 = new File(cale_Foto);  

                                String x1=Integer.toString(x);

                                    cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                        table.addCell(cell);


                                        cell = new PdfPCell(new Paragraph(rs10.getString(1),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        cell = new PdfPCell(new Paragraph(rs10.getString(2),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                            /*
                             *  Formatarea datei
                             *  Convertirea
                             */

                                        if(!rs10.getString(3).equals("1800-01-01")){       
                                            // Birth date rearranged to dd.MM.yyyy unless it equals
                                            // the literal in the test.
                                            format_Converter(rs10.getString(3)); }
                                            else{
                                                // That literal is printed as stored.
                                                valoare_data=(rs10.getString(3));
                                        }


                                            cell = new PdfPCell(new Paragraph(valoare_data, new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                                table.addCell(cell); 

                                            // Reset before the next row.
                                            valoare_data = "";

                                        // Photo only for a set path whose file exists.
                                        if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                                        Image foto = Image.getInstance(cale_Foto);
                                        // Fixed 124 by 100 points.
                                        foto.scaleAbsolute(124f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                            cell = new PdfPCell(foto, false);

                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                                }

                                        // An empty cell stands in whenever no image was added,
                                        // keeping five cells per row.
                                        if(!cale_Foto.equals("") && file1.exists()==false){
                                            cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }else if(cale_Foto.equals("")){
                                                cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }

                                        /*
                                         *  Incrementarea 
                                         */
                                        x++;
                                    }
                                /*
                                 *  Inchidere resultset previous si connection
                                 */

                                if(con10!=null){
                                rs10.close();
                                }
                                // Connection closed after all rows are written.
                                con10.close();
                                }
                            catch(Exception e){
                                // The error is shown, and the unfinished PDF is closed but not opened.
                                Persoane.inchide(con10);
                                JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                                document.close();
                                return;
                            };

                    // The table joins the document only on success.
                    document.add(table);  

                    document.close();

                File pdfFile = new File(partitia2.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Opens the result in the desktop's PDF application.
                    Desktop.getDesktop().open(pdfFile); 



        }
    
   /**
    * Same report as Rutina_pdf_onomastici, but for people born in the month after the current one.
    */
   public void Rutina_pdf_onomastici3(String lista_tabel, String Numecoloana, String Numecoloana_pdf, String Cautare_col_standard, String Valoarecoloana,
            String cap_tabel, String nume_document, boolean tip_data) 
            throws Exception, IOException, InterruptedException
        {
                // partitia2 is resolved again here; every later path uses it.
                partitia2 = new CalePartitie();
                partitia2.Partitia();
                cale_Foto = "";
                coloana_Particulara = "";
                optional = "";
                biserica = "";
                biserica2 = "";
                valoare_data = "";
                Name = ""; Prename = "";
                Birth_date = ""; NumePrenume = ""; emembru = "";
                resultSet = null;
                    
                /*
                 *  Obține denumirea bisericii 
                 */ 
                denumire_biserica(partitia2.Partitia1);
                biserica2 = biserica;
                if(!optional.equals("")) {
                    biserica = optional; }

                /*
                 *  Verificare blocare fișier pdf
                 */
                System.getProperty ("user.name");
                RandomAccessFile file = null;
                FileChannel f = null;
                FileLock lock = null;

                // The report file for nume_document, also the target of the lock probe.
                File lockfile = new File(partitia2.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                file = new RandomAccessFile(lockfile,"rw");
                f = file.getChannel(); 
                if(lockfile.exists()) {
                    try{ 
                        lock = f.tryLock();
                        // null while another process holds the lock
                        if (lock != null) lock.release(); 
                        }catch(OverlappingFileLockException exlock){
                        /*
                         * Lock is currently in use, try later
                         */
                        }finally{
                        file.close(); 
                        }
                    }
                
                /*
                 *  Obținerea datei curente și a lunii curente 
                 */
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("MM");
                    SimpleDateFormat  sdf2 = new SimpleDateFormat("yyyy.MM.dd");
                    String luna_curenta = sdf.format(date).toString();
                    String data_curenta = sdf2.format(date).toString();
                    anul_curent = data_curenta.substring(0,4);
                    String prima_cifra = luna_curenta.substring(0,1);
                    String a_doua_cifra = luna_curenta.substring(1,2);
                    // Leading zero removed, so parseInt below receives a value from 1 to 12.
                    if(prima_cifra.equals("0"))luna_curenta = a_doua_cifra;


                    // Next month as a number: 5 gives 6, while 12 gives 13, which the next line
                    // wraps round.
                    int luna_urmatoare = Integer.parseInt(luna_curenta); luna_urmatoare++;
                // The wrap makes December look ahead to January.
                if(luna_urmatoare==13)luna_urmatoare=1; //Ciclic Inainte



                BaseFont bf = BaseFont.createFont(partitia2.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                BaseFont bf2= BaseFont.createFont(partitia2.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                Document document = new Document(PageSize.A4,1,0,4,1);  

                // Replaces any earlier file of the same name.
                PdfWriter.getInstance(document, new FileOutputStream(partitia2.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                document.open();
                final float column[] = {3f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                Paragraph paragraph = new Paragraph("Lista cu membri din " + biserica + " " + lista_tabel, new Font(bf,25));  
                    paragraph.setAlignment(Element.ALIGN_CENTER); 
                    paragraph.setSpacingAfter(30); 
                    paragraph.setIndentationLeft(32);  
                    paragraph.setIndentationRight(32); 

                document.add(paragraph);  
                PdfPTable table = new PdfPTable(column); 
                PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                    table.setWidthPercentage(90); 
                    cell.setColspan(5); 
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                    cell.setBackgroundColor(new BaseColor(128, 200, 128));
                    cell.setPadding(10);

                table.addCell(cell);  
                int m=0, k=0;
                TableColumn[] col = new TableColumn[72];
                TableColumn[] col2 = new TableColumn[72];
                Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                String header[] = new String[10];
                    header[0] = "Nr.";
                    header[1] = "Nume";
                    header[2] = "Prenume";
                    // Fixed heading for the birth date column.
                    header[3] = "Data Na\u015fterii";
                    header[4] = "Fotografie";

                for (int j = 0 ; j<5; j++) 
                    {
                        cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                            cell.setBackgroundColor(new BaseColor(250,150,50));
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  

                        table.addCell(cell); 
                    }   

                String caleFoto = ""; int f1=0;

                    try { cale_Foto = ""; ;

                            /*
                             *  Obține numele utilizatorului
                             */  
                            computername1 = System.getProperty ("user.name");
                            // Credentials read from the partition in partitia2.
                            BufferedReader in = new BufferedReader(new FileReader(partitia2.Partitia1+"/.Evidenta_biserici/mysql_user"));
                            user = in.readLine().toString();
                            pass = in.readLine().toString();
                            in.close();

                            /*
                             *  Decriptarea utilizatorului MySQL
                             */
                            decrypt1 = SimpleStringCipher.decrypt(user);
                            decrypt2 = SimpleStringCipher.decrypt(pass);


                                      Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                      con10 = null;
                                      rs10=null;
                                      con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                      stmt10=con10.createStatement();

                                      if(!Numecoloana.equals("Transfer din biseric\u0103")&&!Numecoloana.equals("Botezat")){
                                      // Same query with luna_urmatoare, concatenated as an
                                      // unpadded number such as 1 or 11.
                                      rs10=stmt10.executeQuery("SELECT `Nume`, `Prenume`, `Data Na\u0219terii`, `Fotografie`  "+
                                                            "FROM `"+
                                                            ident(biserica2)+"`.`Persoane` "+ 
                                                            " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+ 
                                                            " AND MONTH(`Persoane`.`Data Na\u0219terii`) LIKE '"+luna_urmatoare+"'"+
                                                            "ORDER BY `Persoane`.`Nume` ASC");

                                      }

                                      String Nume1="", Prenume1="";

                            int x =1;

                                // Five cells per person in header order.
                                while(rs10.next()){
                                    cale_Foto = rs10.getString(4);
                                    Nume1 = rs10.getString(1);
                                    Prenume1 = rs10.getString(2);
                                    System.out.println("Nume + Prenume" + Nume1 + " "+ Prenume1);
                                    file1 = new File(cale_Foto);  

                                String x1=Integer.toString(x);

                                    cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                        table.addCell(cell);


                                        cell = new PdfPCell(new Paragraph(rs10.getString(1),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        cell = new PdfPCell(new Paragraph(rs10.getString(2),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                            /*
                             *  Formatarea datei
                             *  Convertirea
                             */

                                        if(!rs10.getString(3).equals("1800-01-01")){       
                                            // Rearranged to dd.MM.yyyy unless the stored date
                                            // equals the literal in the test.
                                            format_Converter(rs10.getString(3)); }
                                            else{
                                                // The literal itself is printed when it matches.
                                                valoare_data=(rs10.getString(3));
                                        }


                                            cell = new PdfPCell(new Paragraph(valoare_data, new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                                table.addCell(cell); 

                                            valoare_data = "";

                                        // Embeds a photo only when the path is set and the file
                                        // exists.
                                        if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                                        Image foto = Image.getInstance(cale_Foto);
                                        foto.scaleAbsolute(124f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                            cell = new PdfPCell(foto, false);

                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                                }

                                        // An empty cell covers a missing file or an empty path.
                                        if(!cale_Foto.equals("") && file1.exists()==false){
                                            cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }else if(cale_Foto.equals("")){
                                                cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }

                                        /*
                                         *  Incrementarea 
                                         */
                                        x++;
                                    }
                                /*
                                 *  Inchidere resultset previous si connection
                                 */

                                if(con10!=null){
                                rs10.close();
                                }
                                // Closed once every row has been read.
                                con10.close();
                                }
                            catch(Exception e){
                                // The error is shown, and the unfinished PDF is closed but not opened.
                                Persoane.inchide(con10);
                                JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                                document.close();
                                return;
                            };

                    // The finished table is added to the document.
                    document.add(table);  

                    document.close();

                File pdfFile = new File(partitia2.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Shows the report in the default PDF viewer.
                    Desktop.getDesktop().open(pdfFile); 



        }
    
   /**
    * Same as the general branch of Rutina_pdf, but it lists rows whose În viață flag is '0'
    * instead of '1'. For the two special column names, no query runs and the error is shown.
    */
   public void Rutina_pdf_decese(String lista_tabel, String Numecoloana, String Numecoloana_pdf, String Cautare_col_standard, String Valoarecoloana,
            String cap_tabel, String nume_document, boolean tip_data) 
            throws Exception, IOException, InterruptedException
        { 
                    // partitia3 is also used by Rutina_pdf_excluderi; each call replaces it before
                    // building paths.
                    partitia3 = new CalePartitie();
                    partitia3.Partitia();
                    cale_Foto = "";
                    coloana_Particulara = "";
                    optional = "";
                    biserica = "";
                    biserica2 = "";
                    valoare_data = "";
                    Name = ""; Prename = "";
                    Birth_date = ""; NumePrenume = ""; emembru = "";
                    resultSet = null;
                    
                    /*
                     *  Obține denumirea bisericii 
                     */ 
                    denumire_biserica(partitia3.Partitia1);
                    // Schema name saved before optional may change the title.
                    biserica2 = biserica;
                    if(!optional.equals("")) {
                        biserica = optional; }

                    /*
                     *  Verificare blocare fișier pdf
                     */
                    System.getProperty ("user.name");
                    RandomAccessFile file = null;
                    FileChannel f = null;
                    FileLock lock = null;

                    // Same path for the lock probe and for the report file.
                    File lockfile = new File(partitia3.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // The rw open creates a missing file and throws out of the method if the file
                    // cannot be written.
                    file = new RandomAccessFile(lockfile,"rw");
                    f = file.getChannel(); 
                    if(lockfile.exists()){
                    try{ 
                        lock = f.tryLock();
                        // null while another process holds the lock
                        if (lock != null) lock.release(); 
                        }catch(OverlappingFileLockException exlock){
                        /*
                         * Lock is currently in use, try later
                         */
                        }finally{
                        file.close(); 
                        }
                    }

                    // Embedded font loaded from the partition's librarii folder.
                    BaseFont bf = BaseFont.createFont(partitia3.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                    BaseFont bf2= BaseFont.createFont(partitia3.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                    // A4 portrait, thin margins.
                    Document document = new Document(PageSize.A4,1,0,4,1);  

                    // Overwrites any previous report of this name.
                    PdfWriter.getInstance(document, new FileOutputStream(partitia3.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                    document.open();
                    final float column[] = {3f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                    Paragraph paragraph = new Paragraph("Lista cu membri din " + biserica + " " + lista_tabel, new Font(bf,25));  
                        paragraph.setAlignment(Element.ALIGN_CENTER); 
                        paragraph.setSpacingAfter(30); 
                        paragraph.setIndentationLeft(32);  
                        paragraph.setIndentationRight(32);  // space from right side  

                    document.add(paragraph);  
                    // Five columns, as the header loop below expects.
                    PdfPTable table = new PdfPTable(column); 
                    PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                        table.setWidthPercentage(90); 
                        cell.setColspan(5); 
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                        cell.setBackgroundColor(new BaseColor(128, 200, 128));
                        cell.setPadding(10);

                    table.addCell(cell);  
                    int m=0, k=0;
                    TableColumn[] col = new TableColumn[72];
                    TableColumn[] col2 = new TableColumn[72];
                    Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                    String header[] = new String[10];
                        header[0] = "Nr.";
                        header[1] = "Nume";
                        header[2] = "Prenume";
                        // The heading of the data column comes from the caller.
                        header[3] = Numecoloana_pdf ;
                        header[4] = "Fotografie";

                    for (int j = 0 ; j<5; j++) 
                        {
                        cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                            cell.setBackgroundColor(new BaseColor(250,150,50));
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  

                        table.addCell(cell); 
                        }   

                    String caleFoto = ""; int f1=0;

                        try { cale_Foto = ""; ;

                                /*
                                 *  Obține numele utilizatorului
                                 */  
                                computername1 = System.getProperty ("user.name");
                                // Credentials come from partitia3's folder.
                                BufferedReader in = new BufferedReader(new FileReader(partitia3.Partitia1+"/.Evidenta_biserici/mysql_user"));
                                user = in.readLine().toString();
                                pass = in.readLine().toString();
                                in.close();

                                /*
                                 *  Decriptarea utilizatorului MySQL
                                 */
                                decrypt1 = SimpleStringCipher.decrypt(user);
                                decrypt2 = SimpleStringCipher.decrypt(pass);


                                          Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                          con10 = null;
                                          rs10=null;
                                          // Local UTF-8 connection in con10.
                                          con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                          stmt10=con10.createStatement();

                                          if(!Numecoloana.equals("Transfer din biseric\u0103")&&!Numecoloana.equals("Botezat")){
                                          // Same column order as Rutina_pdf: 1 Nume, 2 Prenume, 3
                                          // Numecoloana, 4 Fotografie, 5 Cautare_col_standard.
                                          // Valoarecoloana is bound as the only parameter and its
                                          // LIKE wildcards still apply.
                                          rs10=interogare(con10, "SELECT `Nume`, `Prenume`, `"+
                                                            ident(Numecoloana)+"`, `Fotografie`, `"+ident(Cautare_col_standard)+"` FROM `"+
                                                            ident(biserica2)+"`.`Persoane` "+ 
                                                            " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '0' AND `"+
                                                            ident(Numecoloana)+"` NOT LIKE ?"+
                                                            " AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+
                                                            "ORDER BY `Persoane`.`Nume` ASC", Valoarecoloana);

                                          }

                                          String Nume1="", Prenume1="";

                                int x =1;

                                    // One five-cell row per matching person, numbered from 1.
                                    while(rs10.next()){
                                        // Fotografie, column 4, decides the photo cell later in
                                        // the pass.
                                        cale_Foto = rs10.getString(4);
                                        Nume1 = rs10.getString(1);
                                        Prenume1 = rs10.getString(2);
                                        System.out.println("Nume + Prenume" + Nume1 + " "+ Prenume1);
                                        file1 = new File(cale_Foto);  

                                        String x1=Integer.toString(x);

                                        cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);


                                        cell = new PdfPCell(new Paragraph(rs10.getString(1),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        cell = new PdfPCell(new Paragraph(rs10.getString(2),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                            /*
                             *  Formatarea datei
                             *  Convertirea
                             */
                                            if(!rs10.getString(5).equals("1800-01-01")&&tip_data==true){       
                                               // With tip_data true, column 5 is rearranged to
                                               // dd.MM.yyyy unless it equals the literal, which
                                               // then prints as an empty cell.
                                               format_Converter(rs10.getString(5)); }
                                            else if (tip_data==false){
                                               // With tip_data false, column 5 is shown as stored.
                                               valoare_data=(rs10.getString(5));
                                            }

                                            cell = new PdfPCell(new Paragraph(valoare_data, new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                            table.addCell(cell); 
                                            // Cleared so a skipped value does not reuse the
                                            // previous row's text.
                                            valoare_data = "";

                                        // Image only for a set path whose file exists.
                                        if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                                        Image foto = Image.getInstance(cale_Foto);
                                        // Fixed 124 by 100 points.
                                        foto.scaleAbsolute(124f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                        cell = new PdfPCell(foto, false);

                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                            table.addCell(cell);
                                            }

                                        // One empty cell when the file is missing, another case of
                                        // keeping five cells per row.
                                        if(!cale_Foto.equals("") && file1.exists()==false){
                                            cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }else if(cale_Foto.equals("")){
                                               cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                          }

                                        /*
                                         *  Incrementarea 
                                         */
                                        x++;
                                    }
                                /*
                                 *  Inchidere resultset previous si connection
                                 */

                                if(con10!=null){
                                rs10.close();
                                }
                                // Connection closed after the loop on the success path.
                                con10.close();
                                }
                            catch(Exception e){
                                // The error is shown, and the unfinished PDF is closed but not opened.
                                Persoane.inchide(con10);
                                JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                                document.close();
                                return;
                            };

                    // Table added to the document only when every row succeeded.
                    document.add(table);  

                    document.close();

                File pdfFile = new File(partitia3.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Opens the report with the default application.
                    Desktop.getDesktop().open(pdfFile); 



        }
        
   /**
    * Lists rows with an empty transfer column whose Numecoloana does not match Valoarecoloana,
    * with no condition on În viață, ordered by Nume. A sixth column shows the Motivul excluderii
    * text. For the two special column names no query runs, rs10 stays null and the loop throws
    * into the catch.
    */
   public void Rutina_pdf_excluderi(String lista_tabel, String Numecoloana, String Numecoloana_pdf, String Cautare_col_standard, String Valoarecoloana,
            String cap_tabel, String nume_document, boolean tip_data) 
            throws Exception, IOException, InterruptedException
        { 
                    // Fresh partitia3 for all paths in this method.
                    partitia3 = new CalePartitie();
                    partitia3.Partitia();
                    cale_Foto = "";
                    coloana_Particulara = "";
                    optional = "";
                    biserica = "";
                    biserica2 = "";
                    valoare_data = "";
                    Name = ""; Prename = "";
                    Birth_date = ""; NumePrenume = ""; emembru = "";
                    resultSet = null;
                    
                    /*
                     *  Obține denumirea bisericii 
                     */ 
                    denumire_biserica(partitia3.Partitia1);
                    // Database name kept for the schema; biserica may switch to optional below.
                    biserica2 = biserica;
                    if(!optional.equals("")) {
                        biserica = optional; }
                    

                    /*
                     *  Verificare blocare fișier pdf
                     */
                    System.getProperty ("user.name");
                    RandomAccessFile file = null;
                    FileChannel f = null;
                    FileLock lock = null;

                    // Report path checked by the probe and later replaced by the writer.
                    File lockfile = new File(partitia3.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    file = new RandomAccessFile(lockfile,"rw");
                    f = file.getChannel(); 
                    if(lockfile.exists()) {
                        try{ 
                            lock = f.tryLock();
                            // null while another process holds the lock
                            if (lock != null) lock.release(); 
                            }catch(OverlappingFileLockException exlock){
                            /*
                             * Lock is currently in use, try later
                             */
                            }finally{
                            file.close(); 
                            }
                        }

                    // Embedded font with Romanian characters.
                    BaseFont bf = BaseFont.createFont(partitia3.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                    BaseFont bf2= BaseFont.createFont(partitia3.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                    Document document = new Document(PageSize.A4,1,0,4,1);  

                    // Any earlier file with this name is replaced.
                    PdfWriter.getInstance(document, new FileOutputStream(partitia3.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                    document.open();
                    // Six weights with a total of 58: the number column gets about 5 percent and
                    // each other column about 19 percent.
                    final float column[] = {3f, 11f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                    Paragraph paragraph = new Paragraph("Lista cu membri din " + biserica + " " + lista_tabel, new Font(bf,25));  
                        paragraph.setAlignment(Element.ALIGN_CENTER); 
                        paragraph.setSpacingAfter(30); 
                        paragraph.setIndentationLeft(32);  
                        paragraph.setIndentationRight(32);  // space from right side  

                    document.add(paragraph);  
                    // Six columns from the widths array; every row below must add six cells.
                    PdfPTable table = new PdfPTable(column); 
                    PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                        table.setWidthPercentage(90); 
                        // The banner spans six columns to match the table; a span of five would
                        // leave the first row one cell short and move every later cell by one.
                        cell.setColspan(6); 
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                        cell.setBackgroundColor(new BaseColor(128, 200, 128));
                        cell.setPadding(10);

                    table.addCell(cell);  
                    int m=0, k=0;
                    TableColumn[] col = new TableColumn[72];
                    TableColumn[] col2 = new TableColumn[72];
                    Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                    String header[] = new String[10];
                        header[0] = "Nr.";
                        header[1] = "Nume";
                        header[2] = "Prenume";
                        header[3] = Numecoloana_pdf ;
                        // Motivul Excluderii comes before Fotografie, so each data row adds the
                        // reason cell before the photo cell.
                        header[4] = "Motivul Excluderii";
                        header[5] = "Fotografie";

                    // Six header cells complete the header row.
                    for (int j = 0 ; j<6; j++) 
                        {
                        cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                            cell.setBackgroundColor(new BaseColor(250,150,50));
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  
                        table.addCell(cell); 
                        }   

                    String caleFoto = ""; int f1=0;

                        try { cale_Foto = ""; ;

                                /*
                                 *  Obține numele utilizatorului
                                 */  
                                computername1 = System.getProperty ("user.name");
                                // Credentials read from partitia3's folder.
                                BufferedReader in = new BufferedReader(new FileReader(partitia3.Partitia1+"/.Evidenta_biserici/mysql_user"));
                                user = in.readLine().toString();
                                pass = in.readLine().toString();
                                in.close();

                                /*
                                 *  Decriptarea utilizatorului MySQL
                                 */
                                decrypt1 = SimpleStringCipher.decrypt(user);
                                decrypt2 = SimpleStringCipher.decrypt(pass);


                                          Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                          con10 = null;
                                          rs10=null;
                                          con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                          stmt10=con10.createStatement();

                                          // The query runs only for names other than the two
                                          // special ones; otherwise rs10 stays null.
                                          if(!Numecoloana.equals("Transfer din biseric\u0103")&&!Numecoloana.equals("Botezat")){
                                          // Column order: 1 Nume, 2 Prenume, 3 Numecoloana, 4
                                          // Fotografie, 5 Cautare_col_standard, 6 Motivul
                                          // excluderii. Valoarecoloana is bound to the only ? and
                                          // keeps its LIKE wildcards.
                                          rs10=interogare(con10, "SELECT `Nume`, `Prenume`, `"+
                                                            ident(Numecoloana)+"`, `Fotografie`, `"+ident(Cautare_col_standard)+"`, "+
                                                            "`Motivul excluderii`"+
                                                            "FROM `"+
                                                            ident(biserica2)+"`.`Persoane` "+ 
                                                            " WHERE `"+
                                                            ident(Numecoloana)+"` NOT LIKE ?"+
                                                            " "+"AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+
                                                            "ORDER BY `Persoane`.`Nume` ASC", Valoarecoloana);

                                          }

                                          String Nume1="", Prenume1="", Motiv="";

                                int x =1;

                                    // Each pass adds six cells: number, name, given name, value,
                                    // reason, photo.
                                    while(rs10.next()){
                                        cale_Foto = rs10.getString(4);
                                        Nume1 = rs10.getString(1);
                                        Prenume1 = rs10.getString(2);
                                        Motiv = rs10.getString(6);
                                        System.out.println("Nume + Prenume" + Nume1 + " "+ Prenume1);
                                        file1 = new File(cale_Foto);  

                                        String x1=Integer.toString(x);

                                        cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);


                                        cell = new PdfPCell(new Paragraph(rs10.getString(1),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        cell = new PdfPCell(new Paragraph(rs10.getString(2),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                            /*
                             *  Formatarea datei
                             *  Convertirea
                             */
                                            if(!rs10.getString(5).equals("1800-01-01")&&tip_data==true){       
                                               // With tip_data true, column 5 is rearranged unless
                                               // it equals the literal, which prints blank.
                                               format_Converter(rs10.getString(5)); }
                                            else if (tip_data==false){
                                               // With tip_data false, column 5 appears as stored.
                                               valoare_data=(rs10.getString(5));
                                            }

                                            // Fourth cell: the Cautare_col_standard value.
                                            cell = new PdfPCell(new Paragraph(valoare_data, new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell); 

                                            // Cleared before the reason is handled, ready for the
                                            // next row.
                                            valoare_data = "";
                                            
                                            // A stored '-' is shown as an empty cell; any other
                                            // text, an empty one included, is shown as stored. A
                                            // NULL reason makes equals throw and ends the report
                                            // through the catch.
                                            if(!rs10.getString(6).equals("-")){
                                                Motiv = rs10.getString(6); }else Motiv= "";

                                           // Fifth cell: the reason text.
                                           cell = new PdfPCell(new Paragraph(Motiv, new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell); 

                                        // Sixth cell: a photo when the path is set and the file
                                        // exists.
                                        if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                                        Image foto = Image.getInstance(cale_Foto);
                                        // Photos here are 100 by 100 points, against 124 by 100 in
                                        // the five-column reports; each column here is 11/58 of
                                        // the table.
                                        foto.scaleAbsolute(100f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                        cell = new PdfPCell(foto, false);

                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                            table.addCell(cell);
                                            }

                                        // Empty cells for a missing file or an empty path keep six
                                        // cells per row.
                                        if(!cale_Foto.equals("") && file1.exists()==false){
                                            cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }else if(cale_Foto.equals("")){
                                               cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                          }

                                        /*
                                         *  Incrementarea 
                                         */
                                        x++;
                                    }
                                /*
                                 *  Inchidere resultset previous si connection
                                 */

                                if(con10!=null){
                                rs10.close();
                                }
                                // Closed after all rows are written.
                                con10.close();
                                }
                            catch(Exception e){
                                // The error is shown, and the unfinished PDF is closed but not opened.
                                Persoane.inchide(con10);
                                JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                                document.close();
                                return;
                            };

                    // Table added once complete.
                    document.add(table);  

                    document.close();

                File pdfFile = new File(partitia3.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Opens the report in the default viewer.
                    Desktop.getDesktop().open(pdfFile); 



        }

   /**
    * Lists rows flagged '1' in În viață with an empty transfer column, ordered by Nume, with one
    * address text per person. It takes no filter, column or date arguments.
    */
   public void Rutina_pdf_adresa(String lista_tabel, String cap_tabel, String nume_document) 
            throws Exception, IOException, InterruptedException
        { 
                    // partitia4 is resolved here and used for every path in this method.
                    partitia4 = new CalePartitie();
                    partitia4.Partitia();

                    cale_Foto = "";
                    coloana_Particulara = "";
                    optional = "";
                    biserica = "";
                    biserica2 = "";
                    valoare_data = "";
                    resultSet = null;
                    
                    /*
                     *  Obține denumirea bisericii 
                     */ 
                    denumire_biserica(partitia4.Partitia1);
                    // Schema name saved before the display name may change.
                    biserica2 = biserica;
                    if(!optional.equals("")) {
                        biserica = optional; }
                    

                    /*
                     *  Verificare blocare fișier pdf
                     */
                    System.getProperty ("user.name");
                    RandomAccessFile file = null;
                    FileChannel f = null;
                    FileLock lock = null;

                    // The lock probe and the writer share this path.
                    File lockfile = new File(partitia4.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    file = new RandomAccessFile(lockfile,"rw");
                    f = file.getChannel(); 
                    if(lockfile.exists()){
                    try{ 
                        lock = f.tryLock();
                        // null while another process holds the lock
                        if (lock != null) lock.release(); 
                        }catch(OverlappingFileLockException exlock){
                        /*
                         * Lock is currently in use, try later
                         */
                        }finally{
                        file.close(); 
                        }
                    }

                    // Embedded Unicode font from librarii.
                    BaseFont bf = BaseFont.createFont(partitia4.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                    BaseFont bf2= BaseFont.createFont(partitia4.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                    // A4 portrait with thin margins.
                    Document document = new Document(PageSize.A4,1,0,4,1);  

                    PdfWriter.getInstance(document, new FileOutputStream(partitia4.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                    document.open();
                    // Five columns, total weight 47.
                    final float column[] = {3f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                    Paragraph paragraph = new Paragraph("Lista cu membri din " + biserica + " " + lista_tabel, new Font(bf,25));  
                        paragraph.setAlignment(Element.ALIGN_CENTER); 
                        paragraph.setSpacingAfter(30); 
                        paragraph.setIndentationLeft(32);  
                        paragraph.setIndentationRight(32);  // space from right side  

                    document.add(paragraph);  
                    PdfPTable table = new PdfPTable(column); 
                    // Banner from cap_tabel, 20 points.
                    PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                        table.setWidthPercentage(90); 
                        cell.setColspan(5); 
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                        cell.setBackgroundColor(new BaseColor(128, 200, 128));
                        cell.setPadding(10);

                    table.addCell(cell);  
                    int m=0, k=0;
                    Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                    String header[] = new String[10];
                        header[0] = "Nr.";
                        header[1] = "Nume";
                        header[2] = "Prenume";
                        // The fourth column holds the joined address.
                        header[3] = "Adresa";
                        header[4] = "Fotografie";

                    // Five header cells, matching the five cells each data row adds.
                    for (int j = 0 ; j<5; j++) 
                        {
                            cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                                cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                                cell.setBackgroundColor(new BaseColor(250,150,50));
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  

                        table.addCell(cell); 
                        }   

                    String caleFoto = ""; int f1=0;

                        try { cale_Foto = ""; ;

                                /*
                                 *  Obține numele utilizatorului
                                 */  
                                computername1 = System.getProperty ("user.name");
                                // Credentials from partitia4's folder.
                                BufferedReader in = new BufferedReader(new FileReader(partitia4.Partitia1+"/.Evidenta_biserici/mysql_user"));
                                user = in.readLine().toString();
                                pass = in.readLine().toString();
                                in.close();

                                /*
                                 *  Decriptarea utilizatorului MySQL
                                 */
                                decrypt1 = SimpleStringCipher.decrypt(user);
                                decrypt2 = SimpleStringCipher.decrypt(pass);


                                          Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                          con10 = null;
                                          rs10=null;
                                          // Local UTF-8 connection.
                                          con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                          stmt10=con10.createStatement();
                                          
                                          // Selects 1 Nume, 2 Prenume, 3 Fotografie, then the
                                          // eight address parts in columns 4 to 11. The photo is
                                          // column 3 here, not 4 as in the filtered reports.
                                          rs10=stmt10.executeQuery("SELECT `Nume`, `Prenume`, `Fotografie`, "+
                                          "`Localitatea`, `Strada`, `Num\u0103rul`, `Bloc`, `Scara`, `Etaj`, "+
                                          "`Nr. Apartament`, `Jude\u021bul`  "+
                                          "FROM `"+
                                          ident(biserica2)+"`.`Persoane` "+ 
                                          " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+
                                          "ORDER BY `Persoane`.`Nume` ASC");

                                int x =1;

                                    // Five cells per person; zero rows leave only the banner and
                                    // headers.
                                    while(rs10.next()){
                                        // Photo path from column 3.
                                        cale_Foto = rs10.getString(3);
                                        file1 = new File(cale_Foto);  

                                        String x1=Integer.toString(x);

                                        cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);


                                        // Name cells straight from columns 1 and 2.
                                        cell = new PdfPCell(new Paragraph(rs10.getString(1),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        cell = new PdfPCell(new Paragraph(rs10.getString(2),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                            /*
                             *  Adresa
                             */

                                            valoare_data = "Loc. "+rs10.getString(4) +", Str. "+rs10.getString(5) +", Nr. "+rs10.getString(6) +
                                                            ", Bl. "+rs10.getString(7) +", Scara "+rs10.getString(8) +", Etaj. "+rs10.getString(9) +
                                                            ", Ap. "+rs10.getString(10) +", Jud. "+rs10.getString(11)
                                                            ;

                                            // The address cell joins each part with its fixed
                                            // label. A NULL part appears as the text null, since
                                            // string concatenation converts it. Example: locality
                                            // A and street B give Loc. A, Str. B, followed by the
                                            // remaining labels even when their parts are empty.
                                            cell = new PdfPCell(new Paragraph(valoare_data, new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                            table.addCell(cell); 
                                            // Reset before the next row.
                                            valoare_data = "";

                                        // Photo only for a set path whose file exists.
                                        if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                                        Image foto = Image.getInstance(cale_Foto);
                                        // Fixed 124 by 100 points.
                                        foto.scaleAbsolute(124f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                        cell = new PdfPCell(foto, false);

                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                            table.addCell(cell);
                                            }

                                        // An empty cell for a missing file or an empty path keeps
                                        // five cells.
                                        if(!cale_Foto.equals("") && file1.exists()==false){
                                            cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }else if(cale_Foto.equals("")){
                                               cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                          }

                                        /*
                                         *  Incrementarea 
                                         */
                                        x++;
                                    }
                                /*
                                 *  Inchidere resultset previous si connection
                                 */

                                if(con10!=null){
                                rs10.close();
                                }
                                // Closed once the last row is written.
                                con10.close();
                                }
                            catch(Exception e){
                                // The error is shown, and the unfinished PDF is closed but not opened.
                                Persoane.inchide(con10);
                                JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                                document.close();
                                return;
                            };

                    // The complete table joins the document.
                    document.add(table);  

                    document.close();

                File pdfFile = new File(partitia4.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Opens the address list in the default viewer.
                    Desktop.getDesktop().open(pdfFile); 

        }

   /**
    * Lists the same people as Rutina_pdf_adresa, with each person's occupation name looked up
    * through Obtine_ocupatie.
    */
   public void Rutina_pdf_ocupatie(String lista_tabel, String cap_tabel, String nume_document) 
            throws Exception, IOException, InterruptedException
        { 
                    partitia5 = new CalePartitie();
                    // partitia5 must be set here, before the loop, because Obtine_ocupatie builds
                    // its credential path from partitia5.Partitia1.
                    partitia5.Partitia();

                    cale_Foto = "";
                    coloana_Particulara = "";
                    optional = "";
                    biserica = "";
                    biserica2 = "";
                    valoare_data = "";
                    resultSet = null;
                    
                    /*
                     *  Obține denumirea bisericii 
                     */ 
                    denumire_biserica(partitia5.Partitia1);
                    // Keeps the schema name; Obtine_ocupatie receives it for each row.
                    biserica2 = biserica;
                    if(!optional.equals("")) {
                        biserica = optional; }
                    

                    /*
                     *  Verificare blocare fișier pdf
                     */
                    System.getProperty ("user.name");
                    RandomAccessFile file = null;
                    FileChannel f = null;
                    FileLock lock = null;

                    // Report path, probed and then replaced by the writer.
                    File lockfile = new File(partitia5.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    file = new RandomAccessFile(lockfile,"rw");
                    f = file.getChannel(); 
                    if(lockfile.exists()) {
                    try{ 
                        lock = f.tryLock();
                        // null while another process holds the lock
                        if (lock != null) lock.release(); 
                        }catch(OverlappingFileLockException exlock){
                        /*
                         * Lock is currently in use, try later
                         */
                        }finally{
                        file.close(); 
                        }
                    }

                    BaseFont bf = BaseFont.createFont(partitia5.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                    BaseFont bf2= BaseFont.createFont(partitia5.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                    Document document = new Document(PageSize.A4,1,0,4,1);  

                    // Replaces any earlier file with this name.
                    PdfWriter.getInstance(document, new FileOutputStream(partitia5.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                    document.open();
                    final float column[] = {3f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                    Paragraph paragraph = new Paragraph("Lista cu membri din " + biserica + " " + lista_tabel, new Font(bf,25));  
                        paragraph.setAlignment(Element.ALIGN_CENTER); 
                        paragraph.setSpacingAfter(30); 
                        paragraph.setIndentationLeft(32);  
                        paragraph.setIndentationRight(32);  // space from right side  

                    document.add(paragraph);  
                    // Five columns, as in the address report.
                    PdfPTable table = new PdfPTable(column); 
                    PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                        table.setWidthPercentage(90); 
                        cell.setColspan(5); 
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                        cell.setBackgroundColor(new BaseColor(128, 200, 128));
                        cell.setPadding(10);

                    table.addCell(cell);  
                    int m=0, k=0;
                    Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                    String header[] = new String[10];
                        header[0] = "Nr.";
                        header[1] = "Nume";
                        header[2] = "Prenume";
                        // Heading for the occupation column.
                        header[3] = "Ocupa\u021bia";
                        header[4] = "Fotografie";

                    for (int j = 0 ; j<5; j++) 
                        {
                            cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                                cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                                cell.setBackgroundColor(new BaseColor(250,150,50));
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  

                        table.addCell(cell); 
                        }   

                    String caleFoto = ""; int f1=0;

                        try { cale_Foto = ""; ;

                                /*
                                 *  Obține numele utilizatorului
                                 */  
                                computername1 = System.getProperty ("user.name");
                                // Credentials from partitia5's folder, the same file
                                // Obtine_ocupatie reads later.
                                BufferedReader in = new BufferedReader(new FileReader(partitia5.Partitia1+"/.Evidenta_biserici/mysql_user"));
                                user = in.readLine().toString();
                                pass = in.readLine().toString();
                                in.close();

                                /*
                                 *  Decriptarea utilizatorului MySQL
                                 */
                                decrypt1 = SimpleStringCipher.decrypt(user);
                                decrypt2 = SimpleStringCipher.decrypt(pass);


                                          Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                          con10 = null;
                                          rs10=null;
                                          con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                          stmt10=con10.createStatement();
                                          
                                          // Selects 1 Nume, 2 Prenume, 3 Fotografie, 4
                                          // index_Ocupații. getInt on column 4 returns 0 for NULL,
                                          // so such a row looks up index 0.
                                          rs10=stmt10.executeQuery("SELECT `Nume`, `Prenume`, `Fotografie`, "+
                                          "`index_Ocupa\u0163ii`  "+
                                          "FROM `"+
                                          ident(biserica2)+"`.`Persoane` "+ 
                                          " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+
                                          "ORDER BY `Persoane`.`Nume` ASC");

                                int x =1;

                                    // For each person, one extra connection is opened and closed
                                    // inside Obtine_ocupatie while rs10 stays open on con10.
                                    while(rs10.next()){
                                        // Photo path from column 3.
                                        cale_Foto = rs10.getString(3);
                                        file1 = new File(cale_Foto);  

                                        String x1=Integer.toString(x);

                                        cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);


                                        cell = new PdfPCell(new Paragraph(rs10.getString(1),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        cell = new PdfPCell(new Paragraph(rs10.getString(2),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                            /*
                             *  Ocupația
                             */

                                            valoare_data = Obtine_ocupatie(rs10.getInt(4),biserica2);

                                            // valoare_data now holds the occupation name, or ""
                                            // when the lookup found nothing or failed.
                                            cell = new PdfPCell(new Paragraph(valoare_data, new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                            table.addCell(cell); 
                                            // Cleared before the next lookup.
                                            valoare_data = "";

                                        // Image only for a set path whose file exists.
                                        if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                                        Image foto = Image.getInstance(cale_Foto);
                                        foto.scaleAbsolute(124f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                        cell = new PdfPCell(foto, false);

                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                            table.addCell(cell);
                                            }

                                        // Empty cells keep five cells per row.
                                        if(!cale_Foto.equals("") && file1.exists()==false){
                                            cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }else if(cale_Foto.equals("")){
                                               cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                                }

                                        /*
                                         *  Incrementarea 
                                         */
                                        x++;
                                    }
                                /*
                                 *  Inchidere resultset previous si connection
                                 */

                                if(con10!=null){
                                rs10.close();
                                }
                                // Connection closed after the loop.
                                con10.close();
                                }
                            catch(Exception e){
                                // The error is shown, and the unfinished PDF is closed but not opened.
                                Persoane.inchide(con10);
                                JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                                document.close();
                                return;
                            };

                    // Table added only after every row has succeeded.
                    document.add(table);  

                    document.close();

                File pdfFile = new File(partitia5.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Opens the occupation list in the default viewer.
                    Desktop.getDesktop().open(pdfFile); 

        }
        
        /**
         * Lists every row of the Familii table, two spouses per row: name, birth date, DA or NU
         * for membership, and a photo for each. A spouse with a member-file number is loaded from
         * Persoane through date_sot_sotie; one with "0" uses the text stored in the family row.
         * The query has no filter and no ORDER BY, so the row order is whatever the server
         * returns.
         */
        public void Rutina_pdf_familii(String cap_tabel, String nume_document) 
            throws Exception, IOException, InterruptedException
        { 
                    partitia6 = new CalePartitie();
                    // partitia6 must be set here, before the loop, because date_sot_sotie reads
                    // its credential path from partitia6.Partitia1.
                    partitia6.Partitia();

                    cale_Foto = "";
                    coloana_Particulara = "";
                    optional = "";
                    biserica = "";
                    biserica2 = "";
                    valoare_data = "";
                    resultSet = null;
                    
                    /*
                     *  Obține denumirea bisericii 
                     */ 
                    denumire_biserica(partitia6.Partitia1);
                    // Schema name kept for both the Familii query and the spouse lookups.
                    biserica2 = biserica;
                    if(!optional.equals("")) {
                        biserica = optional; }
                    

                    /*
                     *  Verificare blocare fișier pdf
                     */
                    System.getProperty ("user.name");
                    RandomAccessFile file = null;
                    FileChannel f = null;
                    FileLock lock = null;

                    // Report path shared by the probe and the writer.
                    File lockfile = new File(partitia6.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    file = new RandomAccessFile(lockfile,"rw");
                    f = file.getChannel(); 
                    if(lockfile.exists()) {
                    try{ 
                        lock = f.tryLock();
                        // null while another process holds the lock
                        if (lock != null) lock.release(); 
                        }catch(OverlappingFileLockException exlock){
                        /*
                         * Lock is currently in use, try later
                         */
                        }finally{
                        file.close(); 
                        }
                    }

                    BaseFont bf = BaseFont.createFont(partitia6.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                    BaseFont bf2= BaseFont.createFont(partitia6.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                    // rotate() gives A4 in landscape, putting the long side across for the nine
                    // columns.
                    Document document = new Document(PageSize.A4.rotate(),1,0,4,1);

                    PdfWriter.getInstance(document, new FileOutputStream(partitia6.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                    document.open();
                    // Nine weights with a total of 91: the number column gets about 3 percent and
                    // each other column about 12 percent.
                    final float column[] = {3f, 11f, 11f, 11f, 11f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                    Paragraph paragraph = new Paragraph("Lista cu familiile din " + biserica + " ", new Font(bf,25));  
                        // The title here has no lista_tabel part; it ends with the church name and
                        // a space.
                        paragraph.setAlignment(Element.ALIGN_CENTER); 
                        paragraph.setSpacingAfter(30); 
                        paragraph.setIndentationLeft(32);  
                        paragraph.setIndentationRight(32);  // space from right side  

                    document.add(paragraph);  
                    PdfPTable table = new PdfPTable(column); 
                    // Banner text from cap_tabel.
                    PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                        table.setWidthPercentage(90); 
                        // The banner spans all nine columns, so it fills the first row alone.
                        cell.setColspan(9); 
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                        cell.setBackgroundColor(new BaseColor(128, 200, 128));
                        cell.setPadding(10);

                    table.addCell(cell);  
                    int m=0, k=0;
                    Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                    String header[] = new String[10];
                        // The nine headings are Nr. and then two mirrored groups of four: name,
                        // birth date, membership and photo. The first group is filled from column
                        // 2 of Familii and the second from column 3, in this exact order.
                        header[0] = "Nr.";
                        header[1] = "Numele \u0219i Prenumele So\u021bului";
                        header[2] = "Data Na\u0219terii So\u021bului";
                        header[3] = "Este Membru \u00een Biseric\u0103";
                        header[4] = "Fotografie";
                        header[5] = "Numele \u0219i Prenumele So\u021biei";
                        header[6] = "Data Na\u0219terii So\u021biei";
                        header[7] = "Este Membr\u0103 \u00een Biseric\u0103";
                        header[8] = "Fotografie";

                    // Nine header cells complete the header row.
                    for (int j = 0 ; j<9; j++) 
                        {
                            cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                                cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                                cell.setBackgroundColor(new BaseColor(250,150,50));
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  

                        table.addCell(cell); 
                        }   

                    String caleFoto = ""; int f1=0;

                        try { cale_Foto = ""; ;

                                /*
                                 *  Obține numele utilizatorului
                                 */  
                                computername1 = System.getProperty ("user.name");
                                // Credentials from partitia6's folder.
                                BufferedReader in = new BufferedReader(new FileReader(partitia6.Partitia1+"/.Evidenta_biserici/mysql_user"));
                                user = in.readLine().toString();
                                pass = in.readLine().toString();
                                in.close();

                                /*
                                 *  Decriptarea utilizatorului MySQL
                                 */
                                decrypt1 = SimpleStringCipher.decrypt(user);
                                decrypt2 = SimpleStringCipher.decrypt(pass);


                                          Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                          con10 = null;
                                          rs10=null;
                                          con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                          stmt10=con10.createStatement();
                                          
                                          // Selects 1 Nume Familie, 2 and 3 the two member-file
                                          // numbers, 4 a combined name text and 5 a birth date
                                          // text. Columns 4 and 5 fill in for whichever spouse has
                                          // the number "0".
                                          rs10=stmt10.executeQuery("SELECT `Nume Familie`, `Num\u0103rul fi\u015fei de membru a so\u0163ului`, "+ 
                                          " `Num\u0103rul fi\u015fei de membru a so\u0163iei`, `Prenume so\u0163 so\u0163ie`, `Data_n corespunz\u0103toare`"+
                                          " FROM `"+
                                          ident(biserica2)+"`.`Familii`");

                                int x =1;

                                    // Each pass adds nine cells: Nr. and then four for each
                                    // spouse. The two halves repeat the same steps on columns 2
                                    // and 3.
                                    while(rs10.next()){
                                        
                                        // These are cleared before each spouse because
                                        // date_sot_sotie assigns them only when it finds a row;
                                        // otherwise a failed lookup would reuse the previous
                                        // person's data.
                                        NumePrenume="";
                                        Name=""; Prename="";
                                        Birth_date=""; 
                                        cale_Foto="";
                           
                                         // A file number of "0" is treated as a non-member: the
                                         // stored name and birth date texts are shown, with no
                                         // photo and membership NU. Any other value is looked up
                                         // as a Persoane index. A NULL number makes equals throw
                                         // and ends the report through the catch.
                                         if(rs10.getString(2).equals("0"))
                                            { NumePrenume = rs10.getString(4); 
                                                // Birth_date takes the text of column 5 unchanged,
                                                // unlike member spouses, whose dates pass through
                                                // format_Converter.
                                                cale_Foto=""; Birth_date = rs10.getString(5);
                                                // emembru is set in both branches, so it never
                                                // carries over from the previous spouse.
                                                emembru="NU"; }
                                            
                                            else{
                                                // date_sot_sotie fills Name, Prename, Birth_date and
                                                // cale_Foto from the person with that index, using
                                                // con11 while rs10 stays open on con10.
                                                date_sot_sotie(rs10.getString(2), biserica2);
                                                // Example: Name A and Prename B give A B. When the
                                                // lookup found no row, both stay "" and the cell
                                                // shows a single space.
                                                NumePrenume = Name + " "+ Prename;
                                                emembru="DA"; 
                                            }
                                           
                                        // For a non-member cale_Foto is "", so the photo check
                                        // below always adds the empty cell.
                                        file1 = new File(cale_Foto);  

                                        String x1=Integer.toString(x);

                                        // The row number is added only before the first spouse;
                                        // the second group of four cells continues the same row.
                                        cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);


                                        // Full name of the first spouse.
                                        cell = new PdfPCell(new Paragraph(NumePrenume,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        // Birth date text, rearranged for members and raw for
                                        // non-members.
                                        cell = new PdfPCell(new Paragraph(Birth_date,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);
                                        
                                        // DA or NU, decided only by whether the file number is
                                        // "0".
                                        cell = new PdfPCell(new Paragraph(emembru,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                            
                                        // Same three-way photo choice as the other reports, giving
                                        // exactly one cell for this spouse.
                                        if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                                        Image foto = Image.getInstance(cale_Foto);
                                        // Spouse photos are 90 by 100 points; each column here is
                                        // 11/91 of the table.
                                        foto.scaleAbsolute(90f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                        cell = new PdfPCell(foto, false);

                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                            table.addCell(cell);
                                            }

                                        // Empty cells for a missing file or an empty path keep
                                        // four cells per spouse.
                                        if(!cale_Foto.equals("") && file1.exists()==false){
                                            cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }else if(cale_Foto.equals("")){
                                               cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }
                                        
                                        // The second spouse starts from the same clean state as
                                        // the first.
                                        NumePrenume="";
                                        Name=""; Prename="";
                                        Birth_date=""; 
                                        cale_Foto="";
                           
                                         // Same test on column 3. A non-member again takes columns
                                         // 4 and 5, the same texts a non-member first spouse would
                                         // show.
                                         if(rs10.getString(3).equals("0"))
                                            { NumePrenume = rs10.getString(4); 
                                                cale_Foto=""; Birth_date = rs10.getString(5);
                                                emembru="NU"; }
                                            else{
                                                // Looks up the second spouse on con11, leaving rs10
                                                // untouched.
                                                date_sot_sotie(rs10.getString(3), biserica2);
                                                NumePrenume = Name + " "+ Prename;
                                                emembru="DA"; }
                                           
                                        // File for the second spouse's photo; with an empty path
                                        // it is only used for the exists test.
                                        file1 = new File(cale_Foto);  


                                        // Second-spouse cells mirror the first group and bring the
                                        // row to nine cells.
                                        cell = new PdfPCell(new Paragraph(NumePrenume,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        cell = new PdfPCell(new Paragraph(Birth_date,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);
                                        
                                        cell = new PdfPCell(new Paragraph(emembru,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        // Photo for the second spouse under the same conditions.
                                        if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                                        Image foto = Image.getInstance(cale_Foto);
                                        // Same 90 by 100 scaling as the first photo.
                                        foto.scaleAbsolute(90f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                        cell = new PdfPCell(foto, false);

                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);
                                            }

                                        // An empty cell fills the ninth position when there is no
                                        // image.
                                        if(!cale_Foto.equals("") && file1.exists()==false){
                                            cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }else if(cale_Foto.equals("")){
                                               cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }

                                        /*
                                         *  Incrementarea 
                                         */
                                        x++;
                                    }
                                /*
                                 *  Inchidere resultset si connection
                                 */

                                if(con10!=null){
                                rs10.close();
                                }
                               
                                // Connection closed after all family rows.
                                con10.close();
                                }
                            catch(Exception e){
                                // The error is shown, and the unfinished PDF is closed but not opened.
                                Persoane.inchide(con10);
                                JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                                document.close();
                                return;
                            };

                    // The table is added only when every row succeeded.
                    document.add(table);  

                    document.close();

                File pdfFile = new File(partitia6.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Opens the landscape family list.
                    Desktop.getDesktop().open(pdfFile); 

        } 
        
        /**
         * Lists rows flagged '1' in În viață with an empty transfer column and a group index other
         * than 0, ordered by Nume, with each group name looked up through Obtine_grup.
         */
        public void Rutina_pdf_grup(String lista_tabel, String cap_tabel, String nume_document) 
            throws Exception, IOException, InterruptedException
        { 
                    partitia7 = new CalePartitie();
                    // partitia7 must be set here, before the loop, because Obtine_grup reads its
                    // credential path from partitia7.Partitia1.
                    partitia7.Partitia();

                    cale_Foto = "";
                    coloana_Particulara = "";
                    optional = "";
                    biserica = "";
                    biserica2 = "";
                    valoare_data = "";
                    resultSet = null;
                    
                    /*
                     *  Obține denumirea bisericii 
                     */ 
                    denumire_biserica(partitia7.Partitia1);
                    // Schema name passed to Obtine_grup for every row.
                    biserica2 = biserica;
                    if(!optional.equals("")) {
                        biserica = optional; }
                    

                    /*
                     *  Verificare blocare fișier pdf
                     */
                    System.getProperty ("user.name");
                    RandomAccessFile file = null;
                    FileChannel f = null;
                    FileLock lock = null;

                    // Report path for the probe and the writer.
                    File lockfile = new File(partitia7.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    file = new RandomAccessFile(lockfile,"rw");
                    f = file.getChannel(); 
                    if(lockfile.exists()) {
                    try{ 
                        lock = f.tryLock();
                        // null while another process holds the lock
                        if (lock != null) lock.release(); 
                        }catch(OverlappingFileLockException exlock){
                        /*
                         * Lock is currently in use, try later
                         */
                        }finally{
                        file.close(); 
                        }
                    }

                    BaseFont bf = BaseFont.createFont(partitia7.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                    BaseFont bf2= BaseFont.createFont(partitia7.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                    Document document = new Document(PageSize.A4,1,0,4,1);  

                    // Replaces any earlier file of this name.
                    PdfWriter.getInstance(document, new FileOutputStream(partitia7.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                    document.open();
                    final float column[] = {3f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                    Paragraph paragraph = new Paragraph("Lista cu membri din " + biserica + " " + lista_tabel, new Font(bf,25));  
                        paragraph.setAlignment(Element.ALIGN_CENTER); 
                        paragraph.setSpacingAfter(30); 
                        paragraph.setIndentationLeft(32);  
                        paragraph.setIndentationRight(32);  // space from right side  

                    document.add(paragraph);  
                    // Five columns with a total weight of 47.
                    PdfPTable table = new PdfPTable(column); 
                    PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                        table.setWidthPercentage(90); 
                        cell.setColspan(5); 
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                        cell.setBackgroundColor(new BaseColor(128, 200, 128));
                        cell.setPadding(10);

                    table.addCell(cell);  
                    int m=0, k=0;
                    Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                    String header[] = new String[10];
                        header[0] = "Nr.";
                        header[1] = "Nume";
                        header[2] = "Prenume";
                        // Heading for the group column.
                        header[3] = "Grupul";
                        header[4] = "Fotografie";

                    for (int j = 0 ; j<5; j++) 
                        {
                            cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                                cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                                cell.setBackgroundColor(new BaseColor(250,150,50));
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  

                        table.addCell(cell); 
                        }   

                    String caleFoto = ""; int f1=0;

                        try { cale_Foto = ""; ;

                                /*
                                 *  Obține numele utilizatorului
                                 */  
                                computername1 = System.getProperty ("user.name");
                                // Credentials from partitia7's folder.
                                BufferedReader in = new BufferedReader(new FileReader(partitia7.Partitia1+"/.Evidenta_biserici/mysql_user"));
                                user = in.readLine().toString();
                                pass = in.readLine().toString();
                                in.close();

                                /*
                                 *  Decriptarea utilizatorului MySQL
                                 */
                                decrypt1 = SimpleStringCipher.decrypt(user);
                                decrypt2 = SimpleStringCipher.decrypt(pass);


                                          Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                          con10 = null;
                                          rs10=null;
                                          con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                          stmt10=con10.createStatement();
                                          
                                          // Selects 1 Nume, 2 Prenume, 3 Fotografie, 4
                                          // index_Grupuri. NOT LIKE '0' removes index 0 and NULL
                                          // alike, since a NULL comparison is never true.
                                          rs10=stmt10.executeQuery("SELECT `Nume`, `Prenume`, `Fotografie`, "+
                                          "`index_Grupuri`"+
                                          " FROM `"+
                                          ident(biserica2)+"`.`Persoane` "+ 
                                          " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+
                                          " AND `Persoane`.`index_Grupuri` NOT LIKE '0'"+"ORDER BY `Persoane`.`Nume` Asc");

                                int x =1;

                                    // One row of five cells per person in a group.
                                    while(rs10.next()){
                                        // Photo path from column 3.
                                        cale_Foto = rs10.getString(3);
                                        
                                       
                                        file1 = new File(cale_Foto);  

                                        String x1=Integer.toString(x);

                                        cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);


                                        cell = new PdfPCell(new Paragraph(rs10.getString(1),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        cell = new PdfPCell(new Paragraph(rs10.getString(2),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        // One lookup connection per row. An index with no
                                        // Tabel_Grupuri row, or a failed lookup, gives an empty
                                        // cell.
                                        valoare_data = Obtine_grup(rs10.getInt(4),biserica2);

                                            cell = new PdfPCell(new Paragraph(valoare_data, new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                            table.addCell(cell); 
                                            // Cleared before the next row.
                                            valoare_data = "";

                                        // Image only for a set path whose file exists.
                                        if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                                        Image foto = Image.getInstance(cale_Foto);
                                        foto.scaleAbsolute(124f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                        cell = new PdfPCell(foto, false);

                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);
                                            }

                                        // Empty cells keep five cells per row.
                                        if(!cale_Foto.equals("") && file1.exists()==false){
                                            cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }else if(cale_Foto.equals("")){
                                               cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }

                                        /*
                                         *  Incrementarea 
                                         */
                                        x++;
                                    }
                                /*
                                 *  Inchidere resultset precedent si conexiune
                                 */

                                if(con10!=null){
                                rs10.close();
                                }
                                // Connection closed after the loop.
                                con10.close();
                                }
                            catch(Exception e){
                                // The error is shown, and the unfinished PDF is closed but not opened.
                                Persoane.inchide(con10);
                                JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                                document.close();
                                return;
                            };

                    // Table added on success only.
                    document.add(table);  

                    document.close();

                File pdfFile = new File(partitia7.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Opens the group list in the default viewer.
                    Desktop.getDesktop().open(pdfFile); 

        } 
        
   
        /**
         * Lists rows flagged '1' in În viață with an empty transfer column and an index_Slujitori
         * other than 0, ordered by Nume, with each name from Tabel_Slujitori looked up through
         * Obtine_slujitor.
         */
        public void Rutina_pdf_slujitor(String lista_tabel, String cap_tabel, String nume_document) 
            throws Exception, IOException, InterruptedException
        { 
                    partitia8 = new CalePartitie();
                    // partitia8 must be set here, before the loop, because Obtine_slujitor builds
                    // its credential path from partitia8.Partitia1.
                    partitia8.Partitia();

                    cale_Foto = "";
                    coloana_Particulara = "";
                    optional = "";
                    biserica = "";
                    biserica2 = "";
                    valoare_data = "";
                    resultSet = null;
                    
                    /*
                     *  Obține denumirea bisericii 
                     */ 
                    denumire_biserica(partitia8.Partitia1);
                    // Schema name handed to Obtine_slujitor for each row.
                    biserica2 = biserica;
                    if(!optional.equals("")) {
                        biserica = optional; }
                    

                    /*
                     *  Verificare blocare fișier pdf
                     */
                    System.getProperty ("user.name");
                    RandomAccessFile file = null;
                    FileChannel f = null;
                    FileLock lock = null;

                    // Path probed for a lock and then replaced.
                    File lockfile = new File(partitia8.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    file = new RandomAccessFile(lockfile,"rw");
                    f = file.getChannel(); 
                    if(lockfile.exists()) {
                    try{ 
                        lock = f.tryLock();
                        // null while another process holds the lock
                        if (lock != null) lock.release(); 
                        }catch(OverlappingFileLockException exlock){
                        /*
                         * Lock is currently in use, try later
                         */
                        }finally{
                        file.close(); 
                        }
                    }

                    BaseFont bf = BaseFont.createFont(partitia8.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);  
                    BaseFont bf2= BaseFont.createFont(partitia8.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);

                    Document document = new Document(PageSize.A4,1,0,4,1);  

                    // Any earlier report with this name is overwritten.
                    PdfWriter.getInstance(document, new FileOutputStream(partitia8.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf")); 

                    document.open();
                    final float column[] = {3f, 11f, 11f, 11f, 11f};  



            /*
             *  Adăugare antet 
             */
                    Paragraph paragraph = new Paragraph("Lista cu membri din " + biserica + " " + lista_tabel, new Font(bf,25));  
                        paragraph.setAlignment(Element.ALIGN_CENTER); 
                        paragraph.setSpacingAfter(30); 
                        paragraph.setIndentationLeft(32);  
                        paragraph.setIndentationRight(32);  

                    document.add(paragraph);  
                    // Five columns, matching the header loop.
                    PdfPTable table = new PdfPTable(column); 
                    PdfPCell cell = new PdfPCell(new Paragraph(cap_tabel,new Font(bf2,20)));
                        table.setWidthPercentage(90); 
                        cell.setColspan(5); 
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                        cell.setBackgroundColor(new BaseColor(128, 200, 128));
                        cell.setPadding(10);

                    table.addCell(cell);  
                    int m=0, k=0;
                    Object[] rand_coloana = new Object[10];

            /*
             *  Adăugare tabel
             */

                    String header[] = new String[10];
                        header[0] = "Nr.";
                        header[1] = "Nume";
                        header[2] = "Prenume";
                        // Heading for the service column.
                        header[3] = "Slujba \u00een Biseric\u0103";
                        header[4] = "Fotografie";

                    for (int j = 0 ; j<5; j++) 
                        {
                            cell = new PdfPCell(new Paragraph(header[j], new Font(bf)));  
                                cell.setHorizontalAlignment(Element.ALIGN_CENTER); 
                                cell.setBackgroundColor(new BaseColor(250,150,50));
                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);  

                        table.addCell(cell); 
                        }   

                    String caleFoto = ""; int f1=0;

                        try { cale_Foto = ""; ;

                                /*
                                 *  Obține numele utilizatorului
                                 */  
                                computername1 = System.getProperty ("user.name");
                                // Credentials from partitia8's folder.
                                BufferedReader in = new BufferedReader(new FileReader(partitia8.Partitia1+"/.Evidenta_biserici/mysql_user"));
                                user = in.readLine().toString();
                                pass = in.readLine().toString();
                                in.close();

                                /*
                                 *  Decriptarea utilizatorului MySQL
                                 */
                                decrypt1 = SimpleStringCipher.decrypt(user);
                                decrypt2 = SimpleStringCipher.decrypt(pass);


                                          Class.forName("com.mysql.jdbc.Driver").newInstance();  
                                          con10 = null;
                                          rs10=null;
                                          con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                                          stmt10=con10.createStatement();
                                          
                                          // Selects 1 Nume, 2 Prenume, 3 Fotografie, 4
                                          // index_Slujitori. Index 0 and NULL are both removed by
                                          // NOT LIKE '0'.
                                          rs10=stmt10.executeQuery("SELECT `Nume`, `Prenume`, `Fotografie`, "+
                                          "`index_Slujitori`"+
                                          " FROM `"+
                                          ident(biserica2)+"`.`Persoane` "+ 
                                          " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+
                                          " AND `Persoane`.`index_Slujitori` NOT LIKE '0'"+"ORDER BY `Persoane`.`Nume` Asc");

                                int x =1;

                                    // Five cells per person.
                                    while(rs10.next()){
                                        // Photo path from column 3.
                                        cale_Foto = rs10.getString(3);
                                        
                                       
                                        file1 = new File(cale_Foto);  

                                        String x1=Integer.toString(x);

                                        cell = new PdfPCell(new Paragraph(x1,new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);


                                        cell = new PdfPCell(new Paragraph(rs10.getString(1),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                                        cell = new PdfPCell(new Paragraph(rs10.getString(2),new Font(bf)));
                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);

                            /*
                             * Slujba
                             */

                                        valoare_data = Obtine_slujitor(rs10.getInt(4),biserica2);

                                            // Holds the name from Obtine_slujitor, or "" when no
                                            // Tabel_Slujitori row matched or the lookup failed.
                                            cell = new PdfPCell(new Paragraph(valoare_data, new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                                                table.addCell(cell); 
                                            // Cleared before the next row.
                                            valoare_data = "";

                                        // Image only for a set path whose file exists.
                                        if(!cale_Foto.equals("") && file1.exists()){

                            /*
                             *  Încărcarea fotografiei
                             *  Scalarea dimensiunii
                             */
                                        Image foto = Image.getInstance(cale_Foto);
                                        foto.scaleAbsolute(124f, 100f);


                            /*
                             *  Adăugare celule + alinierea
                             */
                                        cell = new PdfPCell(foto, false);

                                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                            table.addCell(cell);
                                            }

                                        // Empty cells for the other photo cases keep five cells
                                        // per row.
                                        if(!cale_Foto.equals("") && file1.exists()==false){
                                            cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }else if(cale_Foto.equals("")){
                                               cell = new PdfPCell(new Paragraph("", new Font(bf)));
                                                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                                                table.addCell(cell);
                                            }

                                        /*
                                         *  Incrementarea 
                                         */
                                        x++;
                                    }
                                /*
                                 *  Inchidere resultset
                                 */

                                if(con10!=null){
                                rs10.close();
                                }
                                // Connection closed after the loop.
                                con10.close();
                                }
                            catch(Exception e){
                                // The error is shown, and the unfinished PDF is closed but not opened.
                                Persoane.inchide(con10);
                                JOptionPane.showMessageDialog(null, "Raportul nu a putut fi generat: " + e.getMessage());
                                document.close();
                                return;
                            };

                    // The complete table joins the document.
                    document.add(table);  

                    document.close();

                File pdfFile = new File(partitia8.Partitia1+"/.Evidenta_biserici/pdf/"+nume_document+".pdf");
                    // Opens the list in the default viewer.
                    Desktop.getDesktop().open(pdfFile); 

        } 
    /*
     *  Obținere ocupație
     */
     public String Obtine_ocupatie(int index_ocupatie, String Nume_biserica)
     {
         // Returns the Ocupații text whose index matches index_ocupatie in the church's
         // Tabel_Ocupatii, or "" when none matches. Any failure is printed to standard error and
         // the value found so far is returned, so callers always get a String. Credentials come
         // through partitia5, which only Rutina_pdf_ocupatie sets.
         String ocupatie = "";
         try{ 

                 computername1 = System.getProperty ("user.name");
                 // partitia5 must already be set; while it is null the call fails here and "" is
                 // returned.
                 BufferedReader in = new BufferedReader(new FileReader(partitia5.Partitia1+"/.Evidenta_biserici/mysql_user"));
                 user = in.readLine().toString();
                 pass = in.readLine().toString();
                 in.close();

                 /*
                  *  Decriptarea utilizatorului MySQL
                  */
                 decrypt1 = SimpleStringCipher.decrypt(user);
                 decrypt2 = SimpleStringCipher.decrypt(pass);
                 Class.forName("com.mysql.jdbc.Driver").newInstance();  
                 // con11 and rs11 are separate from con10 and rs10, so this lookup can run while
                 // the calling report is still reading rs10.
                 con11 = null;
                 rs11=null;
                 con11 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                 stmt11=con11.createStatement();
                 // Prints the empty starting value; the print inside the loop shows the value
                 // found.
                 System.out.println("Valoarea ocupatiei este: " + ocupatie);
                 // The int is pasted into the SQL, and LIKE without wildcards compares the two
                 // texts, so 5 matches only an index of exactly 5. Should several rows match, the
                 // loop keeps the last one.
                 rs11=stmt11.executeQuery("SELECT `Ocupa\u0163ii` FROM `"+ident(Nume_biserica)+"`.`Tabel_Ocupatii` "+ 
                        " WHERE `index` LIKE '"+index_ocupatie+"'");
                                 while(rs11.next()){ 
                                 ocupatie = rs11.getString(1);
                                 System.out.println("Valoarea ocupatiei este: " + ocupatie);
                 }

                 /*
                  *  Inchidere resultset
                  */

                 if(con11!=null){
                 rs11.close();
                 }
                 // Closing here lets the next row's lookup open a fresh connection in the same
                 // fields.
                 con11.close();
         }catch(Exception er){System.err.println("Exception: "+er.getMessage());
         }

         // "" when nothing matched or the call failed before the first row.
         return ocupatie;
     }
   
        /*
         * Obținere slujitor
         */
        public String Obtine_slujitor(int index_slujitor, String Nume_biserica)
     {
         // Same lookup as Obtine_ocupatie, against Tabel_Slujitori. It returns "" when nothing
         // matches or the call fails, and takes its credentials through partitia8, which only
         // Rutina_pdf_slujitor sets.
         String slujitor = "";
         try{ 
                
                 
                 computername1 = System.getProperty ("user.name");
                 // Requires partitia8 to have been set by Rutina_pdf_slujitor.
                 BufferedReader in = new BufferedReader(new FileReader(partitia8.Partitia1+"/.Evidenta_biserici/mysql_user"));
                 user = in.readLine().toString();
                 pass = in.readLine().toString();
                 in.close();

                 /*
                  *  Decriptarea utilizatorului MySQL
                  */
                 decrypt1 = SimpleStringCipher.decrypt(user);
                 decrypt2 = SimpleStringCipher.decrypt(pass);
                 Class.forName("com.mysql.jdbc.Driver").newInstance();  
                 con11 = null;
                 rs11=null;
                 con11 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                 stmt11=con11.createStatement();
                 // Index pasted as text and compared with LIKE; the last matching row wins.
                 rs11=stmt11.executeQuery("SELECT `Slujitori` FROM `"+ident(Nume_biserica)+"`.`Tabel_Slujitori` "+ 
                        " WHERE `index` LIKE '"+index_slujitor+"'");
                                 while(rs11.next()){ 
                                 slujitor = rs11.getString(1);
                 }

                 /*
                  *  Inchidere resultset
                  */

                 if(con11!=null){
                 rs11.close();
                 }
                 con11.close();
         }catch(Exception er){System.err.println("Exception: "+er.getMessage());
         }

         // The service name, or "" on a miss or failure.
         return slujitor;
     }
    
        /*
         *  Obținere grup
         */
        public String Obtine_grup(int index_grup, String Nume_biserica)
     {
         // Same lookup against Tabel_Grupuri, returning "" on a miss or failure. Its credentials
         // come through partitia7, which only Rutina_pdf_grup sets.
         String grup = "";
         try{ 
                 
                 computername1 = System.getProperty ("user.name");
                 // Requires partitia7 to have been set by Rutina_pdf_grup.
                 BufferedReader in = new BufferedReader(new FileReader(partitia7.Partitia1+"/.Evidenta_biserici/mysql_user"));
                 user = in.readLine().toString();
                 pass = in.readLine().toString();
                 in.close();

                 /*
                  *  Decriptarea utilizatorului MySQL
                  */
                 decrypt1 = SimpleStringCipher.decrypt(user);
                 decrypt2 = SimpleStringCipher.decrypt(pass);
                 Class.forName("com.mysql.jdbc.Driver").newInstance();  
                 con11 = null;
                 rs11=null;
                 con11 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                 stmt11=con11.createStatement();
                 // Index compared as text with LIKE; the last matching row wins.
                 rs11=stmt11.executeQuery("SELECT `Grupuri` FROM `"+ident(Nume_biserica)+"`.`Tabel_Grupuri` "+ 
                        " WHERE `index` LIKE '"+index_grup+"'");
                                 while(rs11.next()){ 
                                 grup = rs11.getString(1);
                 }

                 /*
                  *  Inchidere resultset
                  */

                 if(con11!=null){
                 rs11.close();
                 }
                 con11.close();
         }catch(Exception er){System.err.println("Exception: "+er.getMessage());
         }

         // The group name, or "" on a miss or failure.
         return grup;
     }
        
    /*
     *  Obținerea denumirii bisericii 
     */
        
    public void denumire_biserica(String cale){
        // Reads the selected church's denumire and optional into biserica and optional in two
        // steps: first the index stored in index_biserica where ind is 1, then the row at that
        // zero-based position in biserici ordered by index. Failures are dropped silently and the
        // fields keep what the caller set. The method leaves con10, rs10 and stmt10 set, and each
        // report then replaces them.
        try { 
                    // k starts at 0, so with no index_biserica row the first church in index order
                    // is chosen.
                    cale_Foto = ""; int k=0;
                    computername1 = System.getProperty ("user.name");
                    BufferedReader in = new BufferedReader(new FileReader(cale+"/.Evidenta_biserici/mysql_user"));
                    user = in.readLine().toString();
                    pass = in.readLine().toString();
                    in.close();

                    /*
                     * Decrypt MySQL user
                     */
                    decrypt1 = SimpleStringCipher.decrypt(user);
                    decrypt2 = SimpleStringCipher.decrypt(pass);

                Class.forName("com.mysql.jdbc.Driver").newInstance();  
                    con10 = null;
                    rs10=null;
                    con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                    stmt10=con10.createStatement();
                    // Only rows with ind equal to 1 are read; should there be several, the last
                    // value read wins.
                    rs10=stmt10.executeQuery("SELECT `index` FROM `eviden\u0163\u0103_biserici`.`index_biserica` WHERE `ind` = 1");
                         
                         while(rs10.next()){
                         k= rs10.getInt(1);
                     }
                    // Trace of the chosen position on standard output.
                    System.out.println("Indexul este: " + k);
                    /*Obține denumirea bisericii*/
                    rs10=stmt10.executeQuery("SELECT `denumire`, `optional` FROM `eviden\u0163\u0103_biserici`.`biserici` ORDER BY `index` LIMIT "+k+",1");
                         
                         // LIMIT k,1 skips k rows and returns the next one: k = 2 gives the third
                         // church by index. When k is past the end, no row comes back and biserica
                         // keeps its earlier value.
                         while(rs10.next()){
                         biserica= rs10.getString(1);
                         optional = rs10.getString(2);
                         }
                 
                if(con10!=null){
                    rs10.close();
                }
                // Closes the connection; the report then opens its own on the same field.
                con10.close();
                }catch(Exception e){}; 
    }
    
    /*
     *  Obținere date soț / soție
     */
    public void date_sot_sotie(String index_m, String biserica){
        // Loads one person by index from the church's Persoane into Name, Prename, Birth_date
        // (through format_Converter) and cale_Foto. It returns nothing and swallows every failure,
        // so the caller must clear these fields beforehand to notice a miss, as Rutina_pdf_familii
        // does. It uses con11 and partitia6, so it works only after Rutina_pdf_familii has
        // resolved partitia6.
        try { 
                    // cale_Foto is cleared first, so a missing person yields no photo.
                    cale_Foto = ""; 
                    computername1 = System.getProperty ("user.name");
                    // Credentials from partitia6's folder; a null partitia6 fails here and leaves
                    // every output field untouched apart from cale_Foto.
                    BufferedReader in = new BufferedReader(new FileReader(partitia6.Partitia1+"/.Evidenta_biserici/mysql_user"));
                    user = in.readLine().toString();
                    pass = in.readLine().toString();
                    in.close();

                    /*
                     * Decrypt MySQL user
                     */
                    decrypt1 = SimpleStringCipher.decrypt(user);
                    decrypt2 = SimpleStringCipher.decrypt(pass);

                Class.forName("com.mysql.jdbc.Driver").newInstance();  
                    con11 = null;
                    rs11=null;
                    con11 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                    stmt11=con11.createStatement();
                    // index_m, the number text from the Familii row, is bound as the only
                    // parameter, so its content cannot alter the statement.
                    rs11=interogare(con11, "SELECT `Nume`, `Prenume`, `Data Na\u0219terii`, `Fotografie` "+
                            "FROM `"+ident(biserica)+"`.`Persoane` "+
                            "WHERE `index` = ?", index_m);
                         while(rs11.next()){
                            // Name and Prename are assigned before the date is converted, so they
                            // survive a failure in format_Converter.
                            Name = rs11.getString(1);
                            Prename = rs11.getString(2);
                            // format_Converter needs at least ten characters in yyyy-MM-dd order.
                            // A shorter or NULL birth date throws, the catch swallows it, and
                            // Birth_date and cale_Foto keep their earlier values.
                            format_Converter(rs11.getString(3));
                            // Copied at once because valoare_data is shared scratch space that the
                            // report loops overwrite as well.
                            Birth_date = valoare_data;
                            cale_Foto = rs11.getString(4);
                         }
                        
                if(con11!=null){
                    rs11.close();
                }
                con11.close();
                }catch(Exception e){}; 
    }
    
    /*
     *  Conversie yyyy-MM-dd -> dd.MM.yyyy
     */
    public void format_Converter(String data)
    {
                // Rearranges by fixed positions without parsing: characters 0 to 3 become the
                // year, 5 and 6 the month, and 8 and 9 the day, joined as day.month.year. The
                // separators at positions 4 and 7 are not checked, so any text of ten or more
                // characters is rearranged. Shorter text throws StringIndexOutOfBoundsException
                // and null throws NullPointerException to the caller.
                String an = data.substring(0, 4);
                String luna = data.substring(5, 7);
                String zi = data.substring(8, 10);

                // The result exists only in valoare_data; callers read it from there.
                valoare_data = zi+"."+luna+"."+an ;
    }
    
    /*
     *  Executare interogare cu o valoare ca parametru
     */
    private static ResultSet interogare(Connection con, String sql, String valoare) throws SQLException
    {
                // The SQL must contain exactly one ? placeholder. valoare is bound there as a
                // string, so quotes inside it cannot change the statement, and the caller reads
                // and closes the returned ResultSet.
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, valoare);
                return ps.executeQuery();
    }
    
    /*
     *  Nume de bază de date / coloană între ghilimele inverse
     */
    private static String ident(String nume)
    {
                // Doubles every backtick so the name can sit inside backtick quotes as a single
                // identifier: a`b becomes a``b. A null name is returned as null, and concatenating
                // it gives the text null.
                return nume == null ? null : nume.replace("`", "``");
    }
    
    /**
     * Returns an open ResultSet with Nume, Prenume and Data Nașterii for rows flagged '1' in În
     * viață, with an empty transfer column and a birth in the current month, ordered by Nume. It
     * also stores the month in numarul_Lunii and the year in anul_curent. The caller must read and
     * close the result and con11, which stay open. Failures are dropped and rs11 is returned as it
     * stands.
     */
    public ResultSet rutina_Onomastica(String nume_biserica, String cale)
    {
        try {
                    /*
                     *  Obținerea datei curente și a lunii curente 
                     */
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("MM");
                    SimpleDateFormat  sdf2 = new SimpleDateFormat("yyyy.MM.dd");
                    String luna_curenta = sdf.format(date).toString();
                    String data_curenta = sdf2.format(date).toString();
                    // The first four characters of year.month.day are the year.
                    anul_curent = data_curenta.substring(0,4);
                    String prima_cifra = luna_curenta.substring(0,1);
                    String a_doua_cifra = luna_curenta.substring(1,2);
                    // Drops a leading zero so the text matches MONTH's unpadded result, for
                    // example 07 becomes 7.
                    if(prima_cifra.equals("0"))luna_curenta = a_doua_cifra;


                    // numarul_Lunii receives the same unpadded month the query uses.
                    numarul_Lunii = luna_curenta;

                    computername1 = System.getProperty ("user.name");
                    // cale is the partition path supplied by the caller; unlike the lookup
                    // helpers, this method needs no partitia field.
                    BufferedReader in = new BufferedReader(new FileReader(cale+"/.Evidenta_biserici/mysql_user"));
                    user = in.readLine().toString();
                    pass = in.readLine().toString();
                    in.close();

                    /*
                     * Decrypt MySQL user
                     */
                    decrypt1 = SimpleStringCipher.decrypt(user);
                    decrypt2 = SimpleStringCipher.decrypt(pass);


                    Class.forName("com.mysql.jdbc.Driver").newInstance();  
                    con11 = null;
                    rs11=null;
                    con11 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
                    stmt11=con11.createStatement();
                    // nume_biserica becomes the schema after ident escapes it; the month text is
                    // pasted in and always lies between 1 and 12.
                    rs11=stmt11.executeQuery("SELECT `Nume`, `Prenume`, `Data Na\u015fterii` FROM `"+ident(nume_biserica)+"`.`Persoane` "+ 
                                " WHERE `Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `Persoane`.`Transfer din biseric\u0103` LIKE ''"+
                                " AND MONTH(`Persoane`.`Data Na\u015fterii`) LIKE '"+luna_curenta+"'"+
                                " ORDER BY `Persoane`.`Nume` ASC");
        }catch(Exception er){};
        // con11 is left open because the returned result set reads its rows through that
        // connection.
        return rs11;
    }
}
