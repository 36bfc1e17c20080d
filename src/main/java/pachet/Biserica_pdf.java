/*
 * Turns the rows of a Swing table into a three-column table on a legal-size PDF page, writes it to
 * biserici.pdf under the user's home folder, and opens the result in the system's default viewer.
 * Before writing, it opens that file read-write, tries a file lock and releases it at once, then
 * closes the file, after which iText rewrites the PDF from the start. The font comes from
 * times.ttf in the librarii folder under the same home path, and a green header row comes before
 * the data.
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

public class Biserica_pdf {
    
    public CalePartitie partitia;
    
    /**
     * Requires at least one row and two columns, since cell (0,1) is read unconditionally, and no
     * null cell, since each value becomes text through toString. Values fill the three PDF columns
     * in reading order, so a JTable with exactly three columns maps row for row.
     */
    public void Imprima_pdf  (JTable tabel)throws Exception, IOException, InterruptedException {
        partitia = new CalePartitie();
        partitia.Partitia();
        System.getProperty("user.name");
        RandomAccessFile file = null;
        FileChannel f = null;
        FileLock lock = null;
        File lockfile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/biserici.pdf");
        // Mode "rw" creates the file when it is missing, so the exists check below then holds.
        file = new RandomAccessFile(lockfile, "rw");
        f = file.getChannel();
        
        if (lockfile.exists()) {
            try {
                // tryLock gives null when another process holds a lock and throws
                // OverlappingFileLockException when this JVM already holds one; both cases fall
                // through to the close.
                lock = f.tryLock();
                // Release the lock (null while another process holds it)
                if (lock != null) lock.release();
            } catch (OverlappingFileLockException olfe) {           
            } finally {
                file.close();
            }
            
        }
        BaseFont bf = BaseFont.createFont(partitia.Partitia1+"/.Evidenta_biserici/librarii/times.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        BaseFont bf2 = BaseFont.createFont(partitia.Partitia1+"/.Evidenta_biserici/librarii/times.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        // Margins are left 1, right 0, top 4 and bottom 1 points, so the table nearly fills the
        // page width.
        Document document = new Document(com.itextpdf.text.PageSize.LEGAL, 1, 0, 4, 1);
        PdfWriter.getInstance(document, new FileOutputStream(partitia.Partitia1+"/.Evidenta_biserici/pdf/biserici.pdf"));
        document.open();
        
        int randuri = tabel.getRowCount();
        int coloane = tabel.getColumnCount();

        String NumeBiserica = (tabel.getValueAt(0,1).toString());

        System.out.println("Numărul de rânduri a tabelului: " + randuri);
        System.out.println("Numărul de coloane a tabelului: " + coloane);
        System.out.println("Numele primei biserici: " + NumeBiserica);
        // Relative widths out of 22 parts: the number column gets 2 (about 9%), the next 9 and the
        // last 11, inside a table 98% of the usable width.
        float[] colsWidth = {2f, 9f, 11f};
        PdfPTable table = new PdfPTable(colsWidth);
        PdfPCell cell = new PdfPCell(new Paragraph("Nr.", new Font(bf2, 13)));      
        table.setWidthPercentage(98);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(new BaseColor(128, 200, 128));
        cell.setPadding(10);
        table.addCell(cell);
        cell = new PdfPCell(new Paragraph("BISERICA", new Font(bf2, 13)));     
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(new BaseColor(128, 200, 128));
        cell.setPadding(10);
        table.addCell(cell);
        cell = new PdfPCell(new Paragraph("ADRESA ", new Font(bf2, 13)));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBackgroundColor(new BaseColor(128, 200, 128));
        cell.setPadding(10);
        table.addCell(cell);
        
        
        
  for (int i = 0; i < randuri; i++) {
    for (int j = 0; j < coloane; j++) {

        cell = new PdfPCell(new Paragraph((tabel.getValueAt(i, j).toString()), new Font(bf)));
       
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.addCell(cell);
    }
  } 
        
        document.add(table);
        document.close();
        File pdfFile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/biserici.pdf");
       // Desktop.open throws IOException when no application is associated with PDF files.
       Desktop.getDesktop().open(pdfFile);
    }  
}
