/*
 * Prints the rows of a Swing table as proprietati_p.pdf under the Partitia1 path: a centred title,
 * then a two-column grid headed by one cell spanning both columns, and opens the result in the
 * default viewer. A lock on the same file is taken, released at once and the file closed, all
 * before writing begins, so writing goes ahead whatever the lock check found and no lock is held
 * while the PDF is written. Fonts load from ARIAL.TTF under the same path, and errors propagate to
 * the caller.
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

public class Proprietati_P_pdf {
    
    public CalePartitie partitia;
    
    public void Imprima_pdf(JTable tabel, String biserica, String optional) throws Exception, IOException, InterruptedException {
        
        partitia=new CalePartitie();
        partitia.Partitia();
        
        // A non-empty optional becomes the title in place of biserica. optional itself must not be
        // null.
        if(!optional.equals("")){
            
            biserica = optional;
        }
        
        /* Generarea fișierului lock */
        String computername;
        computername = System.getProperty("user.name");
		
        FileChannel f = null; 
        
        FileLock lock = null;
        
        RandomAccessFile file =null;
        
        File lockfile = new File(partitia.Partitia1 +"/.Evidenta_biserici/pdf/proprietati_p.pdf");
          
        // Opening in rw mode creates the file if needed, so lockfile.exists() below is true once
        // this succeeds.
        file = new RandomAccessFile(lockfile, "rw");
          
        f = file.getChannel(); 
        
        if (lockfile.exists()) {  
            
            try{
  
                // tryLock returns null while another process holds the lock. Either way the result
                // only decides whether to release; it never stops the write.
                lock = f.tryLock();
                
                // null while another process holds the lock
                if (lock != null) lock.release();  
                 
            } 
            catch(OverlappingFileLockException e){
            
            }  
            finally{
                // Closing here ends the check, and nothing from this channel is used afterwards.
                file.close(); 
            }
        }
        
        /* Generarea fișierului lock*/
        
        BaseFont bf;
        
        // Identity-H encoding with embedding puts the needed glyphs, such as Ă and Ţ in the
        // header, into the PDF itself.
        bf = BaseFont.createFont(partitia.Partitia1 +"/.Evidenta_biserici/librarii/ARIAL.TTF",
                                         BaseFont.IDENTITY_H,
                                         BaseFont.EMBEDDED);
        
        BaseFont bf2;
        
        bf2 = BaseFont.createFont(partitia.Partitia1 +"/.Evidenta_biserici/librarii/ARIAL.TTF",
                                         BaseFont.IDENTITY_H,
                                         BaseFont.EMBEDDED);
        
        
        Document document = new Document(PageSize.A4);
        
        // Truncates and rewrites the file from any previous run; no lock is held at this point.
        PdfWriter.getInstance(document, new FileOutputStream(partitia.Partitia1 +"/.Evidenta_biserici/pdf/proprietati_p.pdf"));
        
        document.open();

        int numarRanduri = tabel.getRowCount(); // Obține numărul de rânduri a tabelului
        int numarColoane = tabel.getColumnCount(); // Obține numărul de coloane a tabelului    
        // The table needs two columns, otherwise getValueAt throws after the PDF file is already
        // open; an empty table prints just the header.
        String NumeProprietate_p = numarRanduri > 0 ? tabel.getValueAt(0,1).toString() : ""; //Obține numele primei proprietăți
        System.out.println("Numărul de rânduri a tabelului: " + numarRanduri );
        System.out.println("Numărul de coloane a tabelului: "+ numarColoane );
        System.out.println("Numele primei proprietăţi: "+ NumeProprietate_p );
        
        // Relative widths total 12: the first column gets 1/12 (about 8%) and the second 11/12 of
        // a table set to 90% of the text width.
        float[] colsWidth = {1f, 11f};
        
        Paragraph paragraph = new Paragraph(biserica,new Font(bf, 25f));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.setSpacingAfter(30);
        
        paragraph.setIndentationLeft(32);
        paragraph.setIndentationRight(32);
        document.add(paragraph);
        
        
        PdfPTable table = new PdfPTable(colsWidth);
        PdfPCell cell = new PdfPCell(new Paragraph("PROPRIETĂŢI PERSOANE",new Font(bf2, 20f)));
        table.setWidthPercentage(90);
        // A colspan of 2 lets this single cell fill the whole first row, so data cells start on
        // the next row.
        cell.setColspan(2);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBackgroundColor(new BaseColor(128,200,128));
        cell.setPadding(10);
        table.addCell(cell);
        
        for (int i = 0; i < numarRanduri; i++) {
        
            // The grid expects two cells per row; with another column count, the cells wrap across
            // the two-column rows. A null value throws at toString.
            for (int j = 0; j < numarColoane; j++) {
                
                cell = new PdfPCell(new Paragraph(tabel.getValueAt(i,j).toString(), new Font(bf)));
                
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                
                table.addCell(cell); // Adăugă celula în tabel
            }
        }

        document.add(table);
        // Closing the document finishes the PDF before it is opened below.
        document.close();
        
        File pdfFile = new File(partitia.Partitia1 +"/.Evidenta_biserici/pdf/proprietati_p.pdf");
        // The system's default PDF application opens the file; Desktop.getDesktop throws where the
        // desktop API is unsupported.
        Desktop.getDesktop().open(pdfFile);
    }
}
