/*
 * Builds one member sheet PDF for a single table row and opens it in the system's default viewer.
 * Imprima_pdf draws the first page's boxes, titles and header cell itself. It then passes the same
 * content byte to a Registre_Persoane_pdf instance, whose Inserare_Date methods fill the pages,
 * after ObtineFamilie and ObtineCopil load the spouse and children records. The output goes to one
 * fixed path under the CalePartitie base directory, so each run overwrites the previous sheet.
 */
package pachet;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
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
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JTable;

public class Registre_Persoane_pdf2
{ 

	public Connection con10; 
public ResultSet rs10;
	public Statement stmt10;
/**
 * cult2 holds the header text given to the FieldCell event; the text fields and counter are reset
 * on each call.
 */
public String  cult2,textA,textB,textC,textD;
public int counter;
public	String     biserica2;   
public   int       nr_Copii;
public   int       nr_Copii2;
/**
 * Supplies Partitia1, the base directory for the fonts and the output file; Partitia() must run
 * before Partitia1 is read.
 */
public CalePartitie partitia;
//-----------------------------------------------------------------------------------------------------
 
public   void  Imprima_pdf(JTable tabel,String biserica,String optional,int Rind, String cult, String decrypt1, String decrypt2) throws Exception,IOException, InterruptedException  {
	  	 
	cult2=cult; 
    textA="";
    textB="";
    textC="";
    textD="";
    counter=0;
    // biserica2 keeps the name as passed, before a non-empty optional replaces biserica below.
    // Every lookup gets biserica2, the database name.
    biserica2=biserica;
    
    
    partitia = new CalePartitie();
    partitia.Partitia();
	  	 	
// A new helper for each call, so its spouse and child fields belong to this sheet only.
Registre_Persoane_pdf pers= new Registre_Persoane_pdf();
if (!optional.equals("")){
	biserica=optional;
}

				
        String nume_PC=System.getProperty("user.name");
		   
		   RandomAccessFile file = null;
		   FileChannel channel = null;
		   FileLock lock = null;
		   File lockfile  =  new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/registre_persoane.pdf"); 
				 
		  
				  // Opening in "rw" mode creates the file if it is missing.
				  file    = new RandomAccessFile(lockfile, "rw");
				  channel = file.getChannel();
		   
		   if(lockfile.exists())
				try
					{
					   // tryLock does not wait; it returns at once with or without a lock.
					   lock    =  channel.tryLock();
					   // Release the lock (null while another process holds it)
					   if (lock != null) lock.release();
						
					}
						
					catch(OverlappingFileLockException e){} //throws the exception because the lock is acquired by some other thread. Right now this thread cannot read and write the file
					finally {
					   file.close();
					}
		   
		     // Identity-H encoding with embedding lets letters such as ș and ț print;
		     // setSubset(false) embeds the whole font rather than only the glyphs used.
		     BaseFont bf = BaseFont.createFont(partitia.Partitia1+"/.Evidenta_biserici/librarii/times.ttf","Identity-H",true);
		     bf.setSubset(false);
		     
		     BaseFont bf2 = BaseFont.createFont(partitia.Partitia1+"/.Evidenta_biserici/librarii/timesbd.ttf","Identity-H",true);
			 
			   Document document=new Document(PageSize.A4);
		       
		      tabel.getRowCount();
		      tabel.getColumnCount();
		      
		      Object rand_coloana = new Object();
		      // If Rind or column 76 is out of range, the call fails here, before the output
		      // stream is opened, so the previous PDF is left untouched.
		      rand_coloana=tabel.getValueAt(Rind,76);
		
		      // FileOutputStream truncates the fixed output path, which replaces any earlier
		      // sheet.
		      PdfWriter writer=PdfWriter.getInstance(document,new   FileOutputStream(partitia.Partitia1+"/.Evidenta_biserici/pdf/registre_persoane.pdf"));	
	      
		 // The art box spans x 36 to 559 and y 54 to 788 points, inside the 595 by 842 point A4
		 // page.
		 writer.setBoxSize("art", new Rectangle(36, 54, 559, 788));
		
		  document.open();
		  	
		
		 BaseFont.createFont("Helvetica", BaseFont.CP1252, false);
	      BaseFont.createFont("Times-Roman", BaseFont.CP1252, false);
	  	 	
	 
	     BaseFont.createFont("Courier", BaseFont.CP1252, false);
	      BaseFont.createFont("Symbol", BaseFont.CP1252, false);
	
	      document.open();
	    
	      PdfContentByte cb = writer.getDirectContent();
	      //PRIMA PAGINA
	      
	    
	      
	   //-----------------   desenare patrate nr.poza
	
	      
	      cb.setLineWidth(1f);
        
	    	      
	      // These calls only build a path, which appears when stroke runs below. Vertical lines
	      // every 40 points from x 360 to 560, plus horizontals at y 770 and 800, form five 40 by
	      // 30 boxes for the member number.
	      cb.moveTo(360, 800);
	      cb.lineTo(360, 770);
	            
	      cb.moveTo(400, 800);
	      cb.lineTo(400, 770);
	      
	      cb.moveTo(440, 800);
	      cb.lineTo(440, 770);
	      
	      cb.moveTo(480, 800);
	      cb.lineTo(480, 770);
	      
	      cb.moveTo(520, 800);
	      cb.lineTo(520, 770);
	      
	      cb.moveTo(560, 800);
	      cb.lineTo(560, 770);
	      
	    	      
	      cb.moveTo(360, 800);
	      cb.lineTo(560, 800);
	          
	      cb.moveTo(360, 770);
	      cb.lineTo(560, 770);
	      
	       
	      // A 35 by 190 box at the left edge, which holds the rotated label written at x 57.
	      cb.moveTo(35, 760);
	      cb.lineTo(35, 570);
	      
	      cb.moveTo(70, 760);
	      cb.lineTo(70, 570);
	      
	      cb.moveTo(35, 570);
	      cb.lineTo(70, 570);
	      
	      cb.moveTo(35, 760);
	      cb.lineTo(70, 760);
	     
	      
	      // Large frame 440 points wide and 540 tall, from x 120 to 560 and y 80 to 620.
	      cb.moveTo(120, 620);
	      cb.lineTo(120, 80);
	      
	      cb.moveTo(560, 620);
	      cb.lineTo(560,80);
	      
	      cb.moveTo(120,620);
	      cb.lineTo(560,620);
	      
	      cb.moveTo(120,80);
	      cb.lineTo(560,80);
	  
	      
	      // One stroke paints every segment queued since setLineWidth, all 1 point wide.
	      cb.stroke();
	  	  	  
	      cb.beginText();
		       cb.setFontAndSize(bf, 14);
		      
		       cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Nr.",370, 780, 0);  
		       cb.setFontAndSize(bf2, 23);
		       // The title sits at y 810, just above the number boxes, whose top edge is at 800.
		       cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "FIȘA DE MEMBRU",360, 810, 0);  
		     
		       cb.setFontAndSize(bf, 14);
		   
		       cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Acest număr se completează", 380, 755, 0);  
		       cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "de către secretarul bisericii", 385, 740, 0);  
		    cb.endText();	    
			 
		    
		    float[] colsWidth={1f};
		    float   yAbsolutePosition=50;
		      
		    PdfPTable table   =   new PdfPTable(1);
		    PdfPCell cell =   new PdfPCell();
		   
		    table.setWidthPercentage(30); 
		    // writeSelectedRows needs an absolute total width; the percentage only matters when a
		    // table is added to the document flow.
		    table.setTotalWidth(250);
	        
	        cell.setCellEvent(new FieldCell(document,writer,bf,cult2)); // Afiseaza Antetul bisericii
	        
	        cell.setFixedHeight( 60 );
	        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
	        cell.setBorderWidthBottom(0f);
	        cell.setBorderWidthLeft(0f);
	        cell.setBorderWidthRight(0f);
	        cell.setBorderWidthTop(0f);
	        table.addCell(cell);   
	  
     	    
 	       PdfContentByte cb2 = writer.getDirectContent();
 	       cb2.rectangle( 80f, 20f, 20f, 20f );
 	     
 	       // Rows 0 through the last (-1) are drawn with their top-left corner at (70, 830), so
 	       // the 250-wide, 60-high header cell covers x 70 to 320 and y 770 to 830.
 	       table.writeSelectedRows(0, -1, 70, 830, cb2);
 	       
		    cb.beginText();
		       cb.setFontAndSize(bf2, 40);
		       // Rotated 90 degrees, this line runs upward from (110, 100) along the left side of
		       // the large frame, whose edge is at x 120.
		       cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "D A T E   P E R S O N A L E", 110, 100,90); 
	        cb.endText();
		
		    cb.beginText();
		       cb.setFontAndSize(bf, 14);
		       cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Fişa de membru nr.  ", 57, 600, 90);  
		       
	        cb.endText();
		    
	        cb.beginText();
	                  cb.setFontAndSize(bf, 14);
	                  cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "pag", 45, 805, 0);
	         	    	  cb.setFontAndSize(bf2, 35);
	                  cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "1",45, 770, 0);
	          cb.endText();
	    	 
	 	        
  	  
	   
	    pers.conditieNrMembru=false; // Conditie pentru datele afisate
	       
	       
	    // cb is the writer's direct content, so the same object keeps drawing onto whichever page
	    // is current after each newPage.
	    pers.Inserare_Date1(cb,tabel,Rind,bf,writer);
		    
		 document.newPage();
		 
		// =======================================
		//  Aduce pe cei sotiile/sotii si trece la urmatoarea pagina  
		//  conditiile sunt initializate in clasa Registre Persoane pdf
            pers.numePrenumeS="";
            pers.religiaS="";
            pers.frecventaS="";
            pers.fisaSot="";
            pers.nrCopii="";
       
        // Only this exact text in column 10 triggers the spouse lookup; a null cell there would
        // throw.
        if ((tabel.getValueAt(Rind,10).toString().equals("căsătorit(ă)"))){
       	 pers.ObtineFamilie(biserica2,decrypt1,decrypt2,tabel.getValueAt(Rind, 71).toString(),tabel.getValueAt(Rind,5).toString());
        } 
		
		 pers.Inserare_Date2(cb,tabel,Rind,bf,writer,decrypt1,decrypt2,biserica2,bf2);	
			    			    
		          document.newPage();
		 
		   // Children are looked up for every person, married or not, using the same column 71
		   // value as the spouse lookup.
		   pers.ObtineCopil(biserica2,decrypt1,decrypt2,tabel.getValueAt(Rind, 71).toString());
		     
		  //IN MOMENTUL ASTA TRECE LA PG URMATOARE  CU COPII
		   
		     
		   pers.Inserare_Date3(cb,tabel,Rind,bf,writer,decrypt1,decrypt2,biserica2,bf2);
		     
		  //Impartire rand pg
		     
		 if (pers.nr_Copii>10){
		      
		    document.newPage();
		    pers.Inserare_Date4(cb,tabel,Rind,bf,writer, decrypt1, decrypt2,biserica2,bf2, pers.nr_Copii2);
		     
		// ULTIMA PAGINA
			    
		 }
		    
		      
		   // Closing finishes writing the file, which must happen before the viewer opens it.
		   document.close(); 
		
	    
			
			File pdfFile= new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/registre_persoane.pdf");
			
			Desktop desktop = Desktop.getDesktop();
			
			     
 	  // Desktop.getDesktop throws where desktop integration is not supported, so no viewer opens
 	  // in that case.
 	  desktop.open(pdfFile);

 }

 }
