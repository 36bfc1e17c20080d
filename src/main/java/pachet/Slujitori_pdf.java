/*
 * Turns a Swing table of servants into a PDF at a fixed path under the base directory and opens it
 * in the desktop's default viewer. Before writing, it probes that file for a lock held elsewhere.
 * It then builds an A4 document through iText with an embedded Arial font. The document has a
 * centered church-name heading, a green "SLUJITORI" title row, and one centered cell for each
 * table value, filled row by row.
 */
package pachet;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

import javax.swing.JTable;

public class Slujitori_pdf {
    
    public CalePartitie partitia;
    
    public void Imprima_pdf(JTable tabel,String biserica,String optional) throws Exception, IOException, InterruptedException {
        
        /*
        * Asignarea denumirii bisericii
        */
        if (!optional.equals("")) {
            // A non-empty optional replaces the church name used as the heading.
            biserica = optional;
        }

        /*
        * Numele utilizatorului
        */
        System.getProperty("user.name");

        /*
        * Partiţia de sistem
        */
        partitia = new CalePartitie();
        partitia.Partitia();

        /*
        * Creează fişierul pentru lock
        */
        RandomAccessFile file = null;
        FileChannel f = null;
        FileLock lock = null;
        File lockfile = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/slujitori.pdf");
        // Opening in "rw" mode creates the file if it is absent, so the exists check below holds
        // whenever this line succeeds.
        file = new RandomAccessFile(lockfile, "rw");
        f = file.getChannel();
        
        /*
        * Verifică funcţionarea lockfile
        */
        if (lockfile.exists()) {
            try{
                // tryLock returns null if another process holds the lock, and throws
                // OverlappingFileLockException if this JVM already holds it. A lock that is
                // obtained is released at once and the channel is closed in every case, so the
                // probe does not change what happens next.
                lock = f.tryLock();
                // null while another process holds the lock
                if (lock != null) lock.release();
            }catch(OverlappingFileLockException e){
            }finally{
                file.close();
            }
        }
        
        // IDENTITY_H with EMBEDDED lets the PDF show Unicode characters such as ţ. createFont
        // throws if the font file is missing at this path.
        BaseFont bf = BaseFont.createFont(partitia.Partitia1 + "/.Evidenta_biserici/librarii/ARIAL.TTF", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        BaseFont bf2 = BaseFont.createFont(partitia.Partitia1 + "/.Evidenta_biserici/librarii/ARIAL.TTF", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        
        Document document = new Document(PageSize.A4);
                    PdfWriter.getInstance(document, new FileOutputStream(partitia.Partitia1 + "/.Evidenta_biserici/pdf/slujitori.pdf"));
                    document.open();
               
        //numărul de rânduri
        int numarRanduri = tabel.getRowCount();
        //numărul de coloane
        int numarColoane = tabel.getColumnCount();
        //valoarea din primul rând, a doua coloană (goală când tabelul nu are rânduri)
        String NumeSlujitor = numarRanduri > 0 ? tabel.getValueAt(0, 1).toString() : ""; //0 rândul, 1 coloana
        
        System.out.println("Numărul de rânduri a tabelului: " + numarRanduri);
        System.out.println("Numărul de coloane a tabelului: " + numarColoane);
        System.out.println("Numele primului tip de slujitor: " + NumeSlujitor);
        
        // The widths are relative, so the first column gets 1/12 and the second 11/12 of a table
        // that spans 90% of the page width.
        float[] colsWidth = {1f,11f};
        Paragraph paragraph = new Paragraph(biserica, new Font (bf, 25));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.setSpacingAfter(30);
        paragraph.setIndentationLeft(32);
        paragraph.setIndentationRight(32);
        document.add(paragraph);
                PdfPTable table = new PdfPTable (colsWidth);
                PdfPCell cell = new PdfPCell(new Paragraph("SLUJITORI", new Font(bf2, 20)));
                table.setWidthPercentage(90);
                // Spanning two columns turns the title into one full-width first row. PdfPTable
                // fills its rows by cell count, so a model with more than two columns wraps its
                // values onto extra PDF rows.
                cell.setColspan(2);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setBackgroundColor(new BaseColor(128, 200, 128));
                cell.setPadding(10);
                table.addCell(cell);
                
            
            for(int i = 0; i < numarRanduri; i++)
            {
                for(int j = 0; j < numarColoane; j++)
                {
                    // Values are read in row-major order and converted with toString, so each cell
                    // in the model must hold a non-null value.
                    cell = new PdfPCell(new Paragraph(tabel.getValueAt(i, j).toString(), new Font(bf)));
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(cell); 
                }
            }
           
            
        document.add(table);
        document.close();
        File pdfFile = new File(partitia.Partitia1 + "/.Evidenta_biserici/pdf/slujitori.pdf");
        
        // Opens the finished file in the system's default PDF application, which needs a desktop
        // environment.
        Desktop.getDesktop().open(pdfFile);
        
    }    
}
