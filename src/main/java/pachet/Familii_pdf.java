/*
 * Builds a landscape A4 PDF report from the visible columns of a Swing JTable and opens it in the
 * desktop viewer. The report is either a list of family members or the children of one family,
 * written to one of two fixed files under the path that CalePartitie gives. Imprima_pdf counts the
 * columns with width above zero among the first 18 or 13 and picks a layout by that count. It then
 * copies the header names and each row's visible values into an iText table, cell by cell. When a
 * value is an ImageIcon, caleFoto reads encrypted MySQL credentials from a file, queries the
 * stored photo path for that row's person and returns it, so the image file can be embedded.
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
import java.sql.Statement;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Stateful helper: Imprima_pdf and caleFoto share the partition objects, the credential strings
 * and the JDBC fields below, so one instance should not run two reports at once.
 */
public class Familii_pdf
{
    /**
     * biserica2 holds the church name as passed in, before optional can replace it, and is the
     * schema name caleFoto queries; cale_Foto, user, pass and the two decrypted strings are reset
     * or overwritten on every caleFoto call and keep the last call's values.
     */
    public String biserica2, cale_Foto, computername1, user, pass,
            decrypt1, decrypt2;

    /**
     * Connection, result set and statement of the most recent caleFoto call; each call opens a
     * fresh connection and closes it before returning, or through Persoane.inchide when an
     * exception is caught.
     */
    public Connection con10 = null;
    public ResultSet rs10 = null;
    public Statement stmt10 = null;

    /**
     * partitia supplies the base path for the output, font and config files used by Imprima_pdf;
     * partitia1 is a separate instance created anew on each caleFoto call.
     */
    public CalePartitie partitia,partitia1;

    /**
     * Picks one of two fixed output files by imprCF and overwrites it on every call. Only the
     * first 18 (imprCF) or 13 columns are looked at, so the table must have at least that many or
     * getColumn throws. nume_Familie appears only in the children titles, never in the "Familiile
     * din" title. A file on which another program holds a lock is left as it is.
     */
    public void Imprima_pdf(JTable tabel, String biserica, String optional,DefaultTableModel model,
                            TableColumn colx[],boolean imprCF,String nume_Familie) throws Exception, IOException, InterruptedException
    {
        // Partitia() must run before Partitia1 is read, since every file path below is built from
        // it.
        partitia = new CalePartitie();
        partitia.Partitia();
        biserica2 = biserica;
        // A non-empty optional only changes the name printed in the title; photo lookups still use
        // biserica2, the name first passed in.
        if(!optional.equals("")) biserica = optional;
        System.getProperty("user.name");
        RandomAccessFile raf = null;
        FileChannel channel = null;
        FileLock fileLock = null;

        File lockfile ;
        if (imprCF) lockfile = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familiiF.pdf");
        else lockfile = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familii2F.pdf");
        raf = new RandomAccessFile (lockfile, "rw");
        channel = raf.getChannel();

        // check that the output file is not held open before overwriting it
        if (lockfile.exists()) {
            // tryLock throws OverlappingFileLockException when this JVM already holds a lock on
            // the same file; that case is swallowed by the empty catch and the file is then
            // overwritten as if it were free.
            try {
                fileLock = channel.tryLock();
                // null while another process holds the lock: the file is in use and is not overwritten
                if (fileLock == null) {
                    JOptionPane.showMessageDialog(null, "Fi\u015fierul " + lockfile.getName() + " este folosit de alt program. \u00cenchide\u0163i-l \u015fi imprima\u0163i din nou.");
                    return;
                }
                // Release the lock
                fileLock.release();
            }
            catch (OverlappingFileLockException e) {

            }
            finally {
                // The probe file is closed on every path out of the check, so the FileOutputStream
                // below opens the file on its own; the lock was only a test and is released before
                // any writing.
                raf.close();
            }
        }
        // IDENTITY_H with an embedded TrueType font lets the PDF show Romanian diacritics such as
        // ş and ţ in titles and cells; if the font file is missing under the partition path,
        // createFont throws and the exception leaves the method.
        BaseFont baseFont = BaseFont.createFont(partitia.Partitia1 + "/.Evidenta_biserici/librarii/ARIAL.TTF", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        BaseFont baseFont2 = BaseFont.createFont(partitia.Partitia1 + "/.Evidenta_biserici/librarii/ARIAL.TTF", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

        // A4 turned to landscape, with left, right, top and bottom margins of 1, 0, 4 and 1
        // points; the table later takes 90% of the usable width.
        Document document = new Document(PageSize.A4.rotate(), 1, 0, 4, 1);

        // creates a writer that listens to the document
        if (imprCF) PdfWriter.getInstance(document, new FileOutputStream(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familiiF.pdf"));
        else PdfWriter.getInstance(document, new FileOutputStream(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familii2F.pdf"));

        document.open();

        int numarRanduri = tabel.getRowCount ();
        int numarColoane = tabel.getColumnCount();
        // Reading row 0 means an empty table throws here, so at least one row and two columns are
        // required; the value is only printed to the console.
        String NumeSlujitor = tabel.getValueAt (0, 1).toString ();
        System.out.println("Numărul de rânduri a tabelului: "+numarRanduri);
        System.out.println("Numărul de coloane a tabelului: "+numarColoane);
        System.out.println("Numele primului tip de slujitor: "+NumeSlujitor);

        // count the columns that are visible (width > 0) in the table
        int visibleColumns = 0;
        int cols;
        // 18 columns are scanned for the member list and 13 for the children list; visible columns
        // beyond these are never printed, and a table with fewer columns than this makes getColumn
        // throw.
        if(imprCF) cols=18;
        else cols=13;
        TableColumn[] tableCols = new TableColumn[cols];
        for(int x=0;x<cols;x++){
            tableCols[x] = tabel.getColumnModel().getColumn(x);
            // Example: with 13 columns where columns 0, 3, 4, 7 and 9 have non-zero width,
            // visibleColumns becomes 5 and the five-column children layout below is chosen.
            if (tableCols[x].getWidth() > 0) visibleColumns++;
        }

        // The five- and six-column layouts exist only for the children list; with imprCF true and
        // fewer than seven visible columns, or with fewer than five visible columns in either
        // mode, no table is added and no viewer is opened.
        if(!imprCF){
        if(visibleColumns==5){
            float[] colsWidth;

            // Relative widths: the first column takes 3 of 47 parts, about 6.4% of the table, and
            // the other four share the rest equally at 11 parts each.
            colsWidth = new float[]{3F, 11F, 11F, 11F, 11F};
            Paragraph paragraph = new Paragraph("Copiii familiei " + nume_Familie + " din " + biserica, new Font(baseFont, 22));
            paragraph.setAlignment(Element.ALIGN_CENTER);
            paragraph.setSpacingAfter(30);
            paragraph.setIndentationLeft(32);
            paragraph.setIndentationRight(32);
            document.add(paragraph);
            PdfPTable table = new PdfPTable(colsWidth);

            // The green title band spans all five columns, so it alone fills the table's first
            // row.
            PdfPCell cell = new PdfPCell(new Paragraph("COPII", new Font(baseFont2, 18)));
            table.setWidthPercentage(90);
            cell.setColspan(5);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setBackgroundColor(new BaseColor(128, 200, 128));
            cell.setPadding(10);
            table.addCell(cell);
            int k1 = 0,k2=0,p=0;
            TableColumn[] columnModel = new TableColumn[cols];
            TableColumn[] colx1 = new TableColumn[cols];
            Object[] columnValue = new Object[10];
            String[] columnName = new String[10];
            // Collects the header names of visible columns in column order; columnName has room
            // for 10, which this branch never reaches because exactly five columns are visible
            // here.
            for(int x=0;x<cols;x++){
                columnModel[x] = tabel.getColumnModel().getColumn(x);
                if (columnModel[x].getWidth() > 0) {
                    columnName[k1]=tabel.getColumnName(x);
                    k1++;
                }
            }
            // One orange header cell per visible column makes the second row, lined up with the
            // data cells that follow.
            for(int name=0;name<5;name++){

                cell = new PdfPCell(new Paragraph(columnName[name],new Font(baseFont)));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setBackgroundColor(new BaseColor(250, 150, 50));
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);
            }
            k1=0;
            String caleFoto="";
            // For each table row, visible values are copied into columnValue in the same order as
            // the header names; k1 is reset after each row, so every row starts at slot 0 and
            // overwrites the previous row's values.
            for (p = 0; p < numarRanduri; p++) {
                for(int x=0;x<cols;x++){
                    colx1[x] = tabel.getColumnModel().getColumn(x);
                    if (colx1[x].getWidth() > 0) {
                        // The limit of five matches the number of header cells; since exactly five
                        // columns are visible in this branch, every visible value fits.
                        if(k1<5){
                            columnValue[k1] = tabel.getValueAt(p, x);
                            k1++;
                        }
                    }
                }
                // Each slot yields exactly one cell: an image cell for an ImageIcon, a text cell
                // for any other non-null value, or an empty cell for null. PdfPTable fills rows by
                // cell count, so one missing cell would shift every later value into the wrong
                // column.
                for (int i = 0; i < 5; i++) {
                    // The test compares the exact class name, so a subclass of ImageIcon would
                    // fall to the text branch and print its toString.
                    if(columnValue[i]!=null)if(columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")){
                        // column 72 holds the person index used to look up the photo path
                        caleFoto=caleFoto(biserica2,tabel.getValueAt(p, 72).toString());
                        // The image comes from the file path stored in the database, not from the
                        // ImageIcon shown in the table; if caleFoto returns an empty or unreadable
                        // path, getInstance throws and the exception propagates to the caller.
                        Image photo = Image.getInstance(caleFoto);
                        // Fixed 147 by 100 points, whatever the source's aspect ratio; with fit
                        // set to false the cell keeps the image at this size instead of fitting it
                        // to the column width.
                        photo.scaleAbsolute(147, 100);
                        cell = new PdfPCell(photo, false);

                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }

                    // Repeating the type test keeps an ImageIcon from also getting a text cell
                    // after its image cell was added.
                    if (columnValue[i] != null && !columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")) {
                        cell = new PdfPCell(new Paragraph(columnValue[i].toString(), new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                    else if (columnValue[i] == null) {
                        cell = new PdfPCell(new Paragraph("", new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                }
                k1=0;
            }
            // Closing the document finishes the PDF, which must be complete before the file is
            // handed to the viewer.
            document.add(table);
            document.close();

            // imprCF is always false inside this branch, so the second file is the one opened.
            if(imprCF){
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familiiF.pdf");
                // Desktop.open hands the file to the system's default PDF application and throws
                // where the desktop API is not supported.
                Desktop.getDesktop().open(file);
            }
            else{
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familii2F.pdf");
                Desktop.getDesktop().open(file);
            }
        }

        // Same steps as the five-column layout with one more 11-part column; the first column gets
        // 3 of 58 parts, about 5.2%.
        if(visibleColumns==6){
            float[] colsWidth;

            colsWidth = new float[]{3F, 11F, 11F, 11F, 11F, 11F};
            Paragraph paragraph = new Paragraph("Copiii familiei " + nume_Familie + " din " + biserica, new Font(baseFont, 22));
            paragraph.setAlignment(Element.ALIGN_CENTER);
            paragraph.setSpacingAfter(30);
            paragraph.setIndentationLeft(32);
            paragraph.setIndentationRight(32);
            document.add(paragraph);
            PdfPTable table = new PdfPTable(colsWidth);

            PdfPCell cell = new PdfPCell(new Paragraph("COPII", new Font(baseFont2, 18)));
            table.setWidthPercentage(90);
            cell.setColspan(6);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setBackgroundColor(new BaseColor(128, 200, 128));
            cell.setPadding(10);
            table.addCell(cell);
            int k1 = 0,k2=0,p=0;
            TableColumn[] columnModel = new TableColumn[cols];
            TableColumn[] colx1 = new TableColumn[cols];
            Object[] columnValue = new Object[10];
            String[] columnName = new String[10];
            for(int x=0;x<cols;x++){
                columnModel[x] = tabel.getColumnModel().getColumn(x);
                if (columnModel[x].getWidth() > 0) {
                    columnName[k1]=tabel.getColumnName(x);
                    k1++;
                }
            }
            for(int name=0;name<6;name++){

                cell = new PdfPCell(new Paragraph(columnName[name],new Font(baseFont)));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setBackgroundColor(new BaseColor(250, 150, 50));
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);
            }
            k1=0;
            String caleFoto="";
            for (p = 0; p < numarRanduri; p++) {
                for(int x=0;x<cols;x++){
                    colx1[x] = tabel.getColumnModel().getColumn(x);
                    if (colx1[x].getWidth() > 0) {
                        if(k1<6){
                            columnValue[k1] = tabel.getValueAt(p, x);
                            k1++;
                        }
                    }
                }
                for (int i = 0; i < 6; i++) {
                    if(columnValue[i]!=null)if(columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")){
                        caleFoto=caleFoto(biserica2,tabel.getValueAt(p, 72).toString());
                        Image photo = Image.getInstance(caleFoto);
                        photo.scaleAbsolute(147, 100);
                        cell = new PdfPCell(photo, false);

                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }

                    if (columnValue[i] != null && !columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")) {
                        cell = new PdfPCell(new Paragraph(columnValue[i].toString(), new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                    else if (columnValue[i] == null) {
                        cell = new PdfPCell(new Paragraph("", new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                }
                k1=0;
            }
            document.add(table);
            document.close();

            if(imprCF){
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familiiF.pdf");
                Desktop.getDesktop().open(file);
            }
            else{
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familii2F.pdf");
                Desktop.getDesktop().open(file);
            }
        }
        }
        // From seven visible columns on, both reports are built: imprCF selects the "Familiile
        // din" title and the MEMBRI band, otherwise the children title and COPII. Widths total 3 +
        // 6×11 = 69 parts, so the first column gets about 4.3%.
        if(visibleColumns==7){
            float[] colsWidth;

            colsWidth = new float[]{3F, 11F, 11F, 11F, 11F, 11F, 11F};
            Paragraph paragraph;
            // nume_Familie appears only in the children title.
            if(imprCF) paragraph = new Paragraph("Familiile din " + biserica, new Font(baseFont, 22));
            else paragraph = new Paragraph("Copiii familiei " + nume_Familie + " din " + biserica, new Font(baseFont, 22));
            paragraph.setAlignment(Element.ALIGN_CENTER);
            paragraph.setSpacingAfter(30);
            paragraph.setIndentationLeft(32);
            paragraph.setIndentationRight(32);
            document.add(paragraph);
            PdfPTable table = new PdfPTable(colsWidth);

            PdfPCell cell;
            if(imprCF) cell = new PdfPCell(new Paragraph("MEMBRI", new Font(baseFont2, 18)));
            else cell = new PdfPCell(new Paragraph("COPII", new Font(baseFont2, 18)));
            table.setWidthPercentage(90);
            cell.setColspan(7);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setBackgroundColor(new BaseColor(128, 200, 128));
            cell.setPadding(10);
            table.addCell(cell);
            int k1 = 0,k2=0,p=0;
            TableColumn[] columnModel = new TableColumn[cols];
            TableColumn[] colx1 = new TableColumn[cols];
            Object[] columnValue = new Object[10];
            String[] columnName = new String[10];
            for(int x=0;x<cols;x++){
                columnModel[x] = tabel.getColumnModel().getColumn(x);
                if (columnModel[x].getWidth() > 0) {
                    columnName[k1]=tabel.getColumnName(x);
                    k1++;
                }
            }
            for(int name=0;name<7;name++){

                cell = new PdfPCell(new Paragraph(columnName[name],new Font(baseFont)));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setBackgroundColor(new BaseColor(250, 150, 50));
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);
            }
            k1=0;
            String caleFoto="";
            for (p = 0; p < numarRanduri; p++) {
                for(int x=0;x<cols;x++){
                    colx1[x] = tabel.getColumnModel().getColumn(x);
                    if (colx1[x].getWidth() > 0) {
                        if(k1<7){
                            columnValue[k1] = tabel.getValueAt(p, x);
                            k1++;
                        }
                    }
                }
                for (int i = 0; i < 7; i++) {
                    if(columnValue[i]!=null)if(columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")){
                        caleFoto=caleFoto(biserica2,tabel.getValueAt(p, 72).toString());
                        Image photo = Image.getInstance(caleFoto);
                        photo.scaleAbsolute(147, 100);
                        cell = new PdfPCell(photo, false);

                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }

                    if (columnValue[i] != null && !columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")) {
                        cell = new PdfPCell(new Paragraph(columnValue[i].toString(), new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                    else if (columnValue[i] == null) {
                        cell = new PdfPCell(new Paragraph("", new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                }
                k1=0;
            }

            document.add(table);
            document.close();

            // Here imprCF can take either value, so the file opened is the same one the writer
            // filled.
            if(imprCF){
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familiiF.pdf");
                Desktop.getDesktop().open(file);
            }
            else{
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familii2F.pdf");
                Desktop.getDesktop().open(file);
            }
        }

        // Eight columns: widths total 3 + 7×11 = 80 parts, giving the first column 3.75% of the
        // table.
        if(visibleColumns==8){
            float[] colsWidth;

            colsWidth = new float[]{3F, 11F, 11F, 11F, 11F, 11F, 11F, 11F};
            Paragraph paragraph;
            if(imprCF) paragraph = new Paragraph("Familiile din " + biserica, new Font(baseFont, 22));
            else paragraph = new Paragraph("Copiii familiei " + nume_Familie + " din " + biserica, new Font(baseFont, 22));
            paragraph.setAlignment(Element.ALIGN_CENTER);
            paragraph.setSpacingAfter(30);
            paragraph.setIndentationLeft(32);
            paragraph.setIndentationRight(32);
            document.add(paragraph);
            PdfPTable table = new PdfPTable(colsWidth);

            PdfPCell cell;
            if(imprCF) cell = new PdfPCell(new Paragraph("MEMBRI", new Font(baseFont2, 18)));
            else cell = new PdfPCell(new Paragraph("COPII", new Font(baseFont2, 18)));
            table.setWidthPercentage(90);
            cell.setColspan(8);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setBackgroundColor(new BaseColor(128, 200, 128));
            cell.setPadding(10);
            table.addCell(cell);
            int k1 = 0,k2=0,p=0;
            TableColumn[] columnModel = new TableColumn[cols];
            TableColumn[] colx1 = new TableColumn[cols];
            Object[] columnValue = new Object[10];
            String[] columnName = new String[10];
            for(int x=0;x<cols;x++){
                columnModel[x] = tabel.getColumnModel().getColumn(x);
                if (columnModel[x].getWidth() > 0) {
                    columnName[k1]=tabel.getColumnName(x);
                    k1++;
                }
            }
            for(int name=0;name<8;name++){

                cell = new PdfPCell(new Paragraph(columnName[name],new Font(baseFont)));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setBackgroundColor(new BaseColor(250, 150, 50));
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);
            }
            k1=0;
            String caleFoto="";
            for (p = 0; p < numarRanduri; p++) {
                for(int x=0;x<cols;x++){
                    colx1[x] = tabel.getColumnModel().getColumn(x);
                    if (colx1[x].getWidth() > 0) {
                        if(k1<8){
                            columnValue[k1] = tabel.getValueAt(p, x);
                            k1++;
                        }
                    }
                }
                for (int i = 0; i < 8; i++) {
                    if(columnValue[i]!=null)if(columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")){
                        caleFoto=caleFoto(biserica2,tabel.getValueAt(p, 72).toString());
                        Image photo = Image.getInstance(caleFoto);
                        photo.scaleAbsolute(147, 100);
                        cell = new PdfPCell(photo, false);

                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }

                    if (columnValue[i] != null && !columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")) {
                        cell = new PdfPCell(new Paragraph(columnValue[i].toString(), new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                    else if (columnValue[i] == null) {
                        cell = new PdfPCell(new Paragraph("", new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                }
                k1=0;
            }

            document.add(table);
            document.close();

            if(imprCF){
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familiiF.pdf");
                Desktop.getDesktop().open(file);
            }
            else{
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familii2F.pdf");
                Desktop.getDesktop().open(file);
            }
        }
        // From nine columns on, data columns narrow to 10 parts and the band text shrinks from 18
        // to 16 points; widths total 3 + 8×10 = 83, about 3.6% for the first column.
        if(visibleColumns==9){
            float[] colsWidth;

            colsWidth = new float[]{3F, 10F, 10F, 10F, 10F, 10F, 10F, 10F, 10F};
            Paragraph paragraph;
            if(imprCF) paragraph = new Paragraph("Familiile din " + biserica, new Font(baseFont, 22));
            else paragraph = new Paragraph("Copiii familiei " + nume_Familie + " din " + biserica, new Font(baseFont, 22));
            paragraph.setAlignment(Element.ALIGN_CENTER);
            paragraph.setSpacingAfter(30);
            paragraph.setIndentationLeft(32);
            paragraph.setIndentationRight(32);
            document.add(paragraph);
            PdfPTable table = new PdfPTable(colsWidth);

            PdfPCell cell;
            if(imprCF) cell = new PdfPCell(new Paragraph("MEMBRI", new Font(baseFont2, 16)));
            else cell = new PdfPCell(new Paragraph("COPII", new Font(baseFont2, 16)));
            table.setWidthPercentage(90);
            cell.setColspan(9);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setBackgroundColor(new BaseColor(128, 200, 128));
            cell.setPadding(10);
            table.addCell(cell);
            int k1 = 0,k2=0,p=0;
            TableColumn[] columnModel = new TableColumn[cols];
            TableColumn[] colx1 = new TableColumn[cols];
            Object[] columnValue = new Object[10];
            String[] columnName = new String[10];
            for(int x=0;x<cols;x++){
                columnModel[x] = tabel.getColumnModel().getColumn(x);
                if (columnModel[x].getWidth() > 0) {
                    columnName[k1]=tabel.getColumnName(x);
                    k1++;
                }
            }
            for(int name=0;name<9;name++){

                cell = new PdfPCell(new Paragraph(columnName[name],new Font(baseFont)));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setBackgroundColor(new BaseColor(250, 150, 50));
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);
            }
            k1=0;
            String caleFoto="";
            for (p = 0; p < numarRanduri; p++) {
                for(int x=0;x<cols;x++){
                    colx1[x] = tabel.getColumnModel().getColumn(x);
                    if (colx1[x].getWidth() > 0) {
                        if(k1<9){
                            columnValue[k1] = tabel.getValueAt(p, x);
                            k1++;
                        }
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if(columnValue[i]!=null)if(columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")){
                        caleFoto=caleFoto(biserica2,tabel.getValueAt(p, 72).toString());
                        Image photo = Image.getInstance(caleFoto);
                        photo.scaleAbsolute(147, 100);
                        cell = new PdfPCell(photo, false);

                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }

                    if (columnValue[i] != null && !columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")) {
                        cell = new PdfPCell(new Paragraph(columnValue[i].toString(), new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                    else if (columnValue[i] == null) {
                        cell = new PdfPCell(new Paragraph("", new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                }
                k1=0;
            }

            document.add(table);
            document.close();

            if(imprCF){
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familiiF.pdf");
                Desktop.getDesktop().open(file);
            }
            else{
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familii2F.pdf");
                Desktop.getDesktop().open(file);
            }
        }
        // Ten columns: 3 + 9×10 = 93 parts; columnName and columnValue have exactly 10 slots,
        // which this count fills completely.
        if(visibleColumns==10){
            float[] colsWidth;

            colsWidth = new float[]{3F, 10F, 10F, 10F, 10F, 10F, 10F, 10F, 10F,10F};
            Paragraph paragraph;
            if(imprCF) paragraph = new Paragraph("Familiile din " + biserica, new Font(baseFont, 22));
            else paragraph = new Paragraph("Copiii familiei " + nume_Familie + " din " + biserica, new Font(baseFont, 22));
            paragraph.setAlignment(Element.ALIGN_CENTER);
            paragraph.setSpacingAfter(30);
            paragraph.setIndentationLeft(32);
            paragraph.setIndentationRight(32);
            document.add(paragraph);
            PdfPTable table = new PdfPTable(colsWidth);

            PdfPCell cell;
            if(imprCF) cell = new PdfPCell(new Paragraph("MEMBRI", new Font(baseFont2, 16)));
            else cell = new PdfPCell(new Paragraph("COPII", new Font(baseFont2, 16)));
            table.setWidthPercentage(90);
            cell.setColspan(10);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setBackgroundColor(new BaseColor(128, 200, 128));
            cell.setPadding(10);
            table.addCell(cell);
            int k1 = 0,k2=0,p=0;
            TableColumn[] columnModel = new TableColumn[cols];
            TableColumn[] colx1 = new TableColumn[cols];
            Object[] columnValue = new Object[10];
            String[] columnName = new String[10];
            for(int x=0;x<cols;x++){
                columnModel[x] = tabel.getColumnModel().getColumn(x);
                if (columnModel[x].getWidth() > 0) {
                    columnName[k1]=tabel.getColumnName(x);
                    k1++;
                }
            }
            for(int name=0;name<10;name++){

                cell = new PdfPCell(new Paragraph(columnName[name],new Font(baseFont)));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setBackgroundColor(new BaseColor(250, 150, 50));
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);
            }
            k1=0;
            String caleFoto="";
            for (p = 0; p < numarRanduri; p++) {
                for(int x=0;x<cols;x++){
                    colx1[x] = tabel.getColumnModel().getColumn(x);
                    if (colx1[x].getWidth() > 0) {
                        if(k1<10){
                            columnValue[k1] = tabel.getValueAt(p, x);
                            k1++;
                        }
                    }
                }
                for (int i = 0; i < 10; i++) {
                    if(columnValue[i]!=null)if(columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")){
                        caleFoto=caleFoto(biserica2,tabel.getValueAt(p, 72).toString());
                        Image photo = Image.getInstance(caleFoto);
                        photo.scaleAbsolute(147, 100);
                        cell = new PdfPCell(photo, false);

                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }

                    if (columnValue[i] != null && !columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")) {
                        cell = new PdfPCell(new Paragraph(columnValue[i].toString(), new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                    else if (columnValue[i] == null) {
                        cell = new PdfPCell(new Paragraph("", new Font(baseFont)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                }
                k1=0;
            }

            document.add(table);
            document.close();

            if(imprCF){
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familiiF.pdf");
                Desktop.getDesktop().open(file);
            }
            else{
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familii2F.pdf");
                Desktop.getDesktop().open(file);
            }
        }
        // More than ten visible columns: only the first 11 in column order are printed, with
        // widths 3 + 10×9 = 93 parts, text at 12 points and photos at 75 by 75. Example: with 14
        // visible columns among the 18, the last three visible ones are dropped.
        if(visibleColumns>10){
            float[] colsWidth;

            colsWidth = new float[]{3F, 9F, 9F, 9F, 9F, 9F, 9F, 9F, 9F, 9F, 9F};
            Paragraph paragraph;
            if(imprCF) paragraph = new Paragraph("Familiile din " + biserica, new Font(baseFont, 22));
            else paragraph = new Paragraph("Copiii familiei " + nume_Familie + " din " + biserica, new Font(baseFont, 22));
            paragraph.setAlignment(Element.ALIGN_CENTER);
            paragraph.setSpacingAfter(30);
            paragraph.setIndentationLeft(32);
            paragraph.setIndentationRight(32);
            document.add(paragraph);
            PdfPTable table = new PdfPTable(colsWidth);

            PdfPCell cell;
            if(imprCF) cell = new PdfPCell(new Paragraph("MEMBRI", new Font(baseFont2, 16)));
            else cell = new PdfPCell(new Paragraph("COPII", new Font(baseFont2, 16)));
            table.setWidthPercentage(90);
            cell.setColspan(11);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setBackgroundColor(new BaseColor(128, 200, 128));
            cell.setPadding(10);
            table.addCell(cell);

            int k1 = 0,k2=0,p=0;
            TableColumn[] columnModel = new TableColumn[cols];
            TableColumn[] colx1 = new TableColumn[cols];
            // The arrays are sized 11 here; without the k2 and k1 caps, a twelfth visible column
            // would index past them.
            Object[] columnValue = new Object[11];
            String[] columnName = new String[11];
            // only the first 11 visible columns fit in the table
            for(int x=0;x<cols;x++){
                columnModel[x] = tabel.getColumnModel().getColumn(x);
                if (columnModel[x].getWidth() > 0 && k2 < 11) {
                    columnName[k2]=tabel.getColumnName(x);
                    k2++;
                }
            }
            for(int name=0;name<11;name++){

                cell = new PdfPCell(new Paragraph(columnName[name],new Font(baseFont,12)));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setBackgroundColor(new BaseColor(250, 150, 50));
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);
            }
            k1=0;
            String caleFoto="";
            // Console output of column 2's width and of k2, which is 11 whenever this branch runs.
            System.out.println("mmmmmmmmmmmmm "+tabel.getColumnModel().getColumn(2).getWidth() +" "+k2);
            for (p = 0; p < numarRanduri; p++) {
                for(int x=0;x<cols;x++){
                    colx1[x] = tabel.getColumnModel().getColumn(x);
                    if (colx1[x].getWidth() > 0) {
                        // Keeps only the first 11 visible values of each row, matching the 11
                        // header cells.
                        if(k1<11){
                            columnValue[k1] = tabel.getValueAt(p, x);
                            k1++;
                        }
                    }
                }
                for (int i = 0; i < 11; i++) {
                    if(columnValue[i]!=null)if(columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")){
                        caleFoto=caleFoto(biserica2,tabel.getValueAt(p, 72).toString());
                        Image photo = Image.getInstance(caleFoto);
                        // Photos shrink to 75 by 75 points in this layout, against 147 by 100 in
                        // the others.
                        photo.scaleAbsolute(75, 75);
                        cell = new PdfPCell(photo, false);

                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }

                    if (columnValue[i] != null && !columnValue[i].getClass().getName().equals("javax.swing.ImageIcon")) {
                        cell = new PdfPCell(new Paragraph(columnValue[i].toString(), new Font(baseFont,12)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                    else if (columnValue[i] == null) {
                        cell = new PdfPCell(new Paragraph("", new Font(baseFont,12)));
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        table.addCell(cell);
                    }
                }
                k1=0;
            }

            document.add(table);
            document.close();

            if(imprCF){
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familiiF.pdf");
                Desktop.getDesktop().open(file);
            }
            else{
                File file = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/familii2F.pdf");
                Desktop.getDesktop().open(file);
            }
        }
    }

    // looks up the photo path of the person with the given index
    public String caleFoto(String nume_biserica,String index){
        // Any exception, from a missing config file to a failed query, lands in the catch below.
        // The catch closes the connection through Persoane.inchide and returns cale_Foto, which is
        // "" once the reset below has run and no row was read, or the previous call's path if the
        // failure came earlier.
        try{
            partitia1 = new CalePartitie();
            partitia1.Partitia();
            cale_Foto = "";
            computername1 = System.getProperty("user.name");
            //read_Conf

            BufferedReader inputStream = null;
            // The config file holds the encrypted user name on its first line and the password on
            // its second; with fewer lines, readLine returns null and toString throws into the
            // catch.
            inputStream = new BufferedReader(new FileReader(partitia1.Partitia1 + "/.Evidenta_biserici/mysql_user"));

            user = inputStream.readLine().toString();
            pass = inputStream.readLine().toString();
            inputStream.close();

            // SimpleStringCipher.decrypt turns the stored strings into the user name and password
            // passed to getConnection.
            decrypt1 = SimpleStringCipher.decrypt(user);
            decrypt2 = SimpleStringCipher.decrypt(pass);
            //end_read_Conf

            Class.forName("com.mysql.jdbc.Driver").newInstance();

            con10 = null;
            rs10 = null;

            // Connects to the MySQL server on localhost and the database named in the URL, with
            // UTF-8 set so that names with diacritics are sent and read intact.
            con10 = DriverManager.getConnection("jdbc:mysql://localhost/eviden"+"\u0163"+"ă_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
            // A schema name cannot be a bound parameter, so the church name is placed in backticks
            // with each backtick doubled, while the person index goes through the placeholder.
            // Example: a name a`b becomes `a``b`.`Persoane`.
            PreparedStatement ps = con10.prepareStatement("SELECT `" + "Fotografie" + "` FROM `" + nume_biserica.replace("`", "``") + "`." + "`Persoane`  WHERE `index` = ?");
            ps.setString(1, index);
            stmt10 = ps;

            rs10 = ps.executeQuery();
            // If several rows share the index, the last row's path is kept; with no row the result
            // stays ""; an SQL NULL in Fotografie makes getString return null, and that is
            // returned.
            while (rs10.next())
            {
                cale_Foto = rs10.getString(1);
            }
            // con10 is non-null at this point because getConnection either returned a connection
            // or threw into the catch.
            if (con10 != null){
                rs10.close();
            }
            con10.close();
            // The path is returned as stored, and Imprima_pdf passes it straight to
            // Image.getInstance, so it must name a readable image file.
            return cale_Foto;
        }
        catch (Exception ex) {Persoane.inchide(con10); return cale_Foto;}
    }
}
