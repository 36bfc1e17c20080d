/*
 * Prints a table's group names as a portrait A4 PDF headed by a church name, writes it to
 * grupuri.pdf under the user's home folder and opens it in the default viewer. The heading is the
 * optional name when that is non-empty, otherwise biserica. The target file is first opened
 * read-write, probed with a lock that is released at once, and closed before iText rewrites it.
 * The body is a two-column table with a green title cell spanning both columns, followed by every
 * JTable value in reading order.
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

public class Grupuri_pdf {

    public Process p;
    public CalePartitie partitia;

    //Print în PDF a grupurilor pentru formulare în tabela respectivă biserica introdusă
    public void Imprima_pdf(JTable tabel, String biserica, String optional) throws Exception, IOException, InterruptedException {
        // An empty optional keeps biserica; any other text, even blanks, replaces it, and a null
        // optional throws NullPointerException.
        if (!optional.equals("")) {
            biserica = optional;
        }
        System.getProperty("user.name");
        partitia = new CalePartitie();
        partitia.Partitia();
        RandomAccessFile file = null;
        FileChannel f = null;
        FileLock lock = null;
        File lockfile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/grupuri.pdf");
        file = new RandomAccessFile(lockfile, "rw");
        f = file.getChannel();

        if (lockfile.exists()) {
            try {
                // A null result means another process holds the lock; a lock already held in this
                // JVM throws and is ignored, and the file is closed either way.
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

        // Uses iText's default margins; the table below spans 90% of the width inside them.
        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, new FileOutputStream(partitia.Partitia1+"/.Evidenta_biserici/pdf/grupuri.pdf"));
        document.open();

        int randuri = tabel.getRowCount();
        int coloane = tabel.getColumnCount();

        // Needs two columns, and no cell may be null; an empty table prints just the header.
        String NumeGrup = (randuri > 0 ? tabel.getValueAt(0, 1).toString() : "");

        System.out.println("Numărul de rânduri a tabelului: " + randuri);
        System.out.println("Numărul de coloane a tabelului: " + coloane);
        System.out.println("Numele primului grup: " + NumeGrup);

        //Introducerea antetului fişierului pdf
        float[] colsWidth = {1f, 11f};
        // Size 25 heading, centred, indented 32 points on each side, with 30 points of space
        // before the table.
        Paragraph paragraph = new Paragraph(biserica, new Font(bf, 25));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.setSpacingAfter(30f);
        paragraph.setIndentationLeft(32f);
        paragraph.setIndentationRight(32f);
        document.add(paragraph);
        //Introducerea coloanelor fişierului pdf
        PdfPTable table = new PdfPTable(colsWidth);
        PdfPCell cell = new PdfPCell(new Paragraph("GRUPURI", new Font(bf2, 20)));
        table.setWidthPercentage(90);
        // Spanning both columns makes the title fill the whole first row.
        cell.setColspan(2);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);

        cell.setBackgroundColor(new BaseColor(128, 200, 128));
        cell.setPadding(10);
        table.addCell(cell);

        //Introducerea recordurilor
        for (int i = 0; i < randuri; i++) {
            for (int j = 0; j < coloane; j++) {
                // Cells fill the two PDF columns in order, so a two-column JTable gives one PDF
                // row per table row, the first column taking 1 of 12 parts of the width.
                cell = new PdfPCell(new Paragraph((tabel.getValueAt(i, j).toString()), new Font(bf)));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(cell);
            }
        }

        document.add(table);
        document.close();
        // The file was just written, so this check only guards the viewer call.
        if (new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/grupuri.pdf").exists()) {
            File pdfFile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/grupuri.pdf");
            //Acum deschide pdf privind etc.
            Desktop.getDesktop().open(pdfFile);
        }
    }

}
