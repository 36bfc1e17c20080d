/*
 * Writes the rows of a Swing table to an A4 PDF named proprietati_b.pdf under the Partitia1 path,
 * with a centred title over a three-column grid, then opens it in the desktop's default viewer.
 * Before writing, it opens the same file with RandomAccessFile and tries an exclusive lock, which
 * is kept until the document is closed. The PDF is written whether or not the lock was obtained.
 * Both fonts load from an ARIAL.TTF file under the same path. Failures in opening files, loading
 * the font or writing are thrown to the caller.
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

public class Proprietati_B_pdf {
    
    public CalePartitie partitia;
    
    public void Imprima_pdf(JTable tabel, String biserica, String optional) throws Exception, IOException, InterruptedException {
        
        partitia=new CalePartitie();
        partitia.Partitia();
        
        // When optional is non-empty it replaces biserica as the title; optional must not be null.
        if(!optional.equals("")){
            
            biserica = optional;
        }
        
        /* Generarea fișierului lock */
        String computername;
        computername = System.getProperty("user.name");
		
        FileChannel f = null; 
        
        FileLock lock = null;
        
        RandomAccessFile file =null;
        
        File lockfile = new File(partitia.Partitia1 +"/.Evidenta_biserici/pdf/proprietati_b.pdf");
          
        // Mode rw creates the file when it is absent, so the exists check below is true whenever
        // this line returns.
        file = new RandomAccessFile(lockfile, "rw");
          
        f = file.getChannel(); 
        
        if (lockfile.exists()) {  
            
            try{
  
                // OverlappingFileLockException means this JVM already holds a lock on the file; it
                // is ignored and the PDF is still written. A lock got here is kept until the PDF
                // is written.
                lock = f.tryLock();
                 
            } 
            catch(OverlappingFileLockException e){
            
            }  
            finally{
                // no lock to keep (null while another process holds it): the file is closed now
                if (lock == null) file.close(); 
            }
        }
        
        /* Generarea fișierului lock*/
        
        BaseFont bf;
        
        // IDENTITY_H with EMBEDDED stores the used glyphs in the PDF, so Romanian letters such as
        // the Ă in the header print without relying on fonts on the reader's machine.
        bf = BaseFont.createFont(partitia.Partitia1 +"/.Evidenta_biserici/librarii/ARIAL.TTF",
                                         BaseFont.IDENTITY_H,
                                         BaseFont.EMBEDDED);
        
        BaseFont bf2;
        
        bf2 = BaseFont.createFont(partitia.Partitia1 +"/.Evidenta_biserici/librarii/ARIAL.TTF",
                                         BaseFont.IDENTITY_H,
                                         BaseFont.EMBEDDED);
        
        
        Document document = new Document(PageSize.A4);
        
        // The FileOutputStream truncates the file left by a previous run. The lock taken above
        // belongs to another channel on the same file.
        PdfWriter.getInstance(document, new FileOutputStream(partitia.Partitia1 +"/.Evidenta_biserici/pdf/proprietati_b.pdf"));
        
        document.open();

        int numarRanduri = tabel.getRowCount(); // Obține numărul de rânduri a tabelului
        int numarColoane = tabel.getColumnCount(); // Obține numărul de coloane a tabelului    
        // The table needs two columns, otherwise getValueAt throws after the output file is already
        // open; an empty table prints just the header.
        String NumeProprietate_b = numarRanduri > 0 ? tabel.getValueAt(0,1).toString() : ""; //Obține numele primei proprietăți a bisericii
        // These three prints are diagnostic output to standard out only; nothing else reads them.
        System.out.println("Numărul de rânduri a tabelului: " + numarRanduri );
        System.out.println("Numărul de coloane a tabelului: "+ numarColoane );
        System.out.println("Numele primei proprietăţi: "+ NumeProprietate_b );
        
        // Relative widths total 17: Nr. gets 2/17 (about 12%), the property 9/17 (about 53%) and
        // the number 6/17 (about 35%) of a table set to 90% of the page's text width.
        float[] colsWidth = {2f, 9f, 6f};
        
        Paragraph paragraph = new Paragraph(biserica,new Font(bf, 25f));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.setSpacingAfter(30);
        paragraph.setIndentationLeft(32);
        paragraph.setIndentationRight(32);
        document.add(paragraph);
        
        
        // PdfPTable places cells left to right and starts a new row every three cells. The header
        // and the data line up only when the JTable has three columns.
        PdfPTable table = new PdfPTable(colsWidth);
        PdfPCell cell = new PdfPCell(new Paragraph("Nr.",new Font(bf2, 13f)));
        table.setWidthPercentage(90);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);
        cell.setBackgroundColor(new BaseColor(128,200,128));
        cell.setPadding(10);
        table.addCell(cell);
        
        
        cell = new PdfPCell(new Paragraph("PROPRIETATEA",new Font(bf2, 13f)));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);
        cell.setBackgroundColor(new BaseColor(128,200,128));
        cell.setPadding(10);
        table.addCell(cell);
        
        
        cell = new PdfPCell(new Paragraph("NUMĂRUL (CANTITATEA)",new Font(bf2, 12f)));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_CENTER);
        cell.setBackgroundColor(new BaseColor(128,200,128));
        cell.setPadding(10);
        table.addCell(cell);
        
        // Copies every cell in model order with the font's default size. A null value in any cell
        // makes toString throw and leaves the PDF unfinished.
        for (int i = 0; i < numarRanduri; i++) {
        
            for (int j = 0; j < numarColoane; j++) {
                
                cell = new PdfPCell(new Paragraph(tabel.getValueAt(i,j).toString(),new Font(bf)));
                
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_CENTER);
                
                table.addCell(cell); // Adăugă celula în tabel
            }
        }
        
        document.add(table);
        document.close();
        
        // Release and close only after document.close(), so the lock covers the whole write.
        // Closing a RandomAccessFile that was already closed in the finally above does nothing, so
        // this line serves both paths.
        if (lock != null) lock.release();
        file.close();
        
        File pdfFile = new File(partitia.Partitia1 +"/.Evidenta_biserici/pdf/proprietati_b.pdf");
        // Opens the file with the system's default application for PDFs. Desktop.getDesktop throws
        // where the desktop API is unsupported.
        Desktop.getDesktop().open(pdfFile);
    }
}
