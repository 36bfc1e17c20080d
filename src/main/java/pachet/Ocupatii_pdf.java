/*
 * Prints a table's occupations as a portrait A4 PDF under a church heading, saves it as
 * ocupatii.pdf in the user's home folder and opens it with the desktop's default viewer. The
 * heading uses the optional name when it is non-empty, otherwise biserica. The target file is
 * first opened read-write, probed with a lock released straight away and closed, then rewritten by
 * iText. A green title cell spans the two PDF columns, and every JTable value follows as a centred
 * cell in reading order.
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

public class Ocupatii_pdf {

    public CalePartitie partitia;

//Print în PDF a ocupaţiilor pentru formulare în tabela respectivă biserica introdusă
    public void Imprima_pdf(JTable tabel, String biserica, String optional)throws Exception, IOException, InterruptedException {
        partitia = new CalePartitie();
        partitia.Partitia();
        // Only the empty string keeps biserica; any other text replaces it, and a null optional
        // throws NullPointerException.
        if (!optional.equals("")) {
            biserica = optional;
        }
        
        System.getProperty("user.name");
        RandomAccessFile file = null;
        FileChannel f = null;
        FileLock lock = null;
        File lockfile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/ocupatii.pdf");
        // Opening with "rw" creates the file if absent, so the exists check after it is then true.
        file = new RandomAccessFile(lockfile, "rw");
        f = file.getChannel();

        if (lockfile.exists()) {
            try {
                // Null means another process holds the lock; a lock held within this JVM throws
                // and is swallowed. Both cases end in the close.
                lock = f.tryLock();

                // Release the lock (null while another process holds it)
                if (lock != null) lock.release();
            } catch (OverlappingFileLockException olfe) {
                // Handle 'File Already Open'
            } finally {
                // Close the file
                file.close();
            }

        }

        BaseFont bf = BaseFont.createFont(partitia.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        BaseFont bf2 = BaseFont.createFont(partitia.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, new FileOutputStream(partitia.Partitia1+"/.Evidenta_biserici/pdf/ocupatii.pdf"));
        document.open();

        int randuri = tabel.getRowCount();
        int coloane = tabel.getColumnCount();

        // Requires two columns, and every cell must be non-null; an empty table prints just the header.
        String NumeOcupatie = (randuri > 0 ? tabel.getValueAt(0,1).toString() : "");

        System.out.println("Numărul de rânduri a tabelului: " + randuri);
        System.out.println("Numărul de coloane a tabelului: " + coloane);
        System.out.println("Numele primei biserici: " + NumeOcupatie);
        
         // Relative widths 1 and 11: the first column gets 1/12 of the table, which spans 90% of
         // the width inside the A4 margins.
         float[] colsWidth = {1f, 11f}; 
        Paragraph paragraph = new Paragraph(biserica, new Font(bf,25));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.setSpacingAfter(30f);
        paragraph.setIndentationLeft(32f);
        paragraph.setIndentationRight(32f);
        document.add(paragraph);
     PdfPTable table = new PdfPTable(colsWidth);
        // Set at size 20 and spanning both columns so it fills the first row.
        PdfPCell cell = new PdfPCell(new Paragraph("OCUPA\u0162II", new Font(bf2, 20)));      
        table.setWidthPercentage(90);
        cell.setColspan(2);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        
        cell.setBackgroundColor(new BaseColor(128, 200, 128));
        cell.setPadding(10);
        table.addCell(cell);
        for (int i = 0; i < randuri; i++) {
            for (int j = 0; j < coloane; j++) {
                // With a two-column JTable each table row becomes one PDF row; Font(bf) keeps
                // iText's default size.
                cell = new PdfPCell(new Paragraph((tabel.getValueAt(i, j).toString()), new Font(bf)));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(cell);
            }
        }

        document.add(table);
        document.close();
        // Desktop.open throws IOException when no application is associated with PDF files.
        File pdfFile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/ocupatii.pdf");
        //Acum deschide pdf privind etc.
       Desktop.getDesktop().open(pdfFile);
    }
    
}
