/*
 * Exports the rows of a Swing table to an A4 PDF headed MEMBRI and opens it in the desktop viewer.
 * Imprima_pdf gets a base folder from CalePartitie and writes persoane.pdf under it. It counts the
 * table columns that have non-zero width and picks one of five fixed layouts, for three, four,
 * five, six, or more than six visible columns. Each row's values from the visible columns become
 * text cells. Any ImageIcon value is replaced by a photo whose file path caleFoto reads from a
 * MySQL schema named after the church, keyed by the value in view column 72.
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

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * All fields are public and are overwritten on every call: caleFoto rewrites the path, credential
 * and JDBC fields each time it runs, so after an export they reflect the last photo lookup.
 */
public class Persoane_pdf {
/**
 * Church name exactly as passed to Imprima_pdf, kept because the title may be replaced by optional
 * while photo lookups still need this name as the schema.
 */
public String biserica2;
/**
 * Filled by caleFoto: cale_Foto is the returned path and is reset to empty at the start of each
 * lookup, user and pass hold the two encrypted lines read from the credentials file, and decrypt1
 * and decrypt2 hold their decrypted forms.
 */
public String cale_Foto,computername1,user,pass,decrypt1,decrypt2;
/**
 * con10, rs10 and stmt10 hold the JDBC objects of the latest lookup; stmt10 refers to the same
 * prepared statement that produced rs10.
 */
public Connection con10;
public ResultSet rs10;
public Statement stmt10;	
/**
 * partitia serves the export and partitia1 each photo lookup; both are created anew per call and
 * supply the base directory through Partitia1 once Partitia() has run.
 */
public CalePartitie partitia,partitia1;

	/**
	 * Preconditions: the column model must hold at least 77 columns, because every scan calls
	 * getColumn for indices 0 to 76, and the table needs at least one row with a second column.
	 * Exceptions from file, font, image or PDF calls propagate to the caller.
	 */
	public void Imprima_pdf(JTable tabel,String biserica,String optional,DefaultTableModel model, TableColumn[] colx) throws Exception, IOException, InterruptedException{
		
	
		partitia = new CalePartitie();
		// Partitia() must run before Partitia1 is read, since every path below is built from it.
		partitia.Partitia();
		biserica2 = biserica;
		// From here biserica only feeds the title; an empty optional keeps the church name as the
		// title.
		if(!optional.equals("")) biserica=optional;
		System.getProperty("user.name");

		RandomAccessFile file = null;
		FileChannel f = null;
		FileLock lock = null;
		

 		File lockfile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/"+"persoane"+".pdf");
		// Opening in rw mode creates persoane.pdf when it is missing, so the probe below works on
		// an existing file.
		file = new RandomAccessFile(lockfile, "rw");
		f = file.getChannel();
	
		if(lockfile.exists()){
			try{

			 // tryLock returns null when another process holds the lock, and a lock already held
			 // inside this JVM raises OverlappingFileLockException, which is ignored; whatever the
			 // outcome, the export goes on and the PDF is rewritten below.
			 lock = f.tryLock();



		      // Release the lock (null while another process holds it)
		      if (lock != null) lock.release();


			}catch(OverlappingFileLockException e){ 

			} finally {
			  file.close();
			}
		
		}
		

	// Both fonts load the same TrueType file with Identity-H encoding and embedding turned on, so
	// diacritics print correctly; bf serves the title, headers and cells, bf2 the MEMBRI banner.
	BaseFont bf = BaseFont.createFont(partitia.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);
		BaseFont bf2 = BaseFont.createFont(partitia.Partitia1+"/.Evidenta_biserici/librarii/ARIAL.TTF", "Identity-H", true);
		 Document document = new Document(PageSize.A4);
		 // PdfWriter rewrites the same file that was probed above; the document stays open until
		 // one layout branch closes it.
		 PdfWriter.getInstance(document, new FileOutputStream(partitia.Partitia1+"/.Evidenta_biserici/pdf/"+"persoane"+".pdf"));
	        document.open();
	        PdfPCell cell = null;
	        String[] header = null;
			int numarRanduri=tabel.getRowCount();
			int numarColoane=tabel.getColumnCount();
			// Throws if the table has no rows, since row 0 is read before any layout check.
			String NumeSlujitor=tabel.getValueAt(0, 1).toString();
	        System.out.println("Numărul de rânduri a tabelului: "+numarRanduri);
	        System.out.println("Numărul de coloane a tabelului: "+numarColoane);
	        System.out.println("Numele primului tip de slujitor: "+NumeSlujitor);
	        
			// count the visible columns; the layout below depends on it
			TableColumn col3[]=new TableColumn[77];
			int m1=0, k3=0;
			 for(k3=0; k3<77;k3++) {
				  // Columns are counted as hidden when their width is 0, not when they are removed
				  // from the model; a model with fewer than 77 columns raises
				  // ArrayIndexOutOfBoundsException here.
				  col3[k3]=tabel.getColumnModel().getColumn(k3);
				  if(col3[k3].getWidth()>0) {
				  m1++;
		        }
			 }
			 // At most one branch runs, for m1 of 3, 4, 5, 6 or more; with fewer than three
			 // visible columns none matches, so no content is added and no viewer is opened.
			 if(m1==4) {
		        // Relative widths: the narrow first column gets 2 of 35 parts, about 5.7 percent
		        // of the table, and each other column 11 parts, about 31.4 percent; the table
		        // spans 90 percent of the page width.
		        float[] colsWidth = { 2f, 11f, 11f, 11f };
		        Paragraph paragraph=new Paragraph(biserica,new Font(bf,25));
		        paragraph.setAlignment(Element.ALIGN_CENTER);
		        paragraph.setSpacingAfter(30);
		        paragraph.setIndentationLeft(32);
		        paragraph.setIndentationRight(32);
		        document.add(paragraph);
		        PdfPTable table = new PdfPTable(colsWidth);
		        cell=new PdfPCell(new Paragraph("MEMBRI",new Font(bf2,20)));
		        table.setWidthPercentage(90);
		        // A colspan of 4 makes this single banner cell fill the whole first row.
		        cell.setColspan(4);

		    	cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		        cell.setBackgroundColor(new BaseColor(128,200,128));
		        cell.setPadding(10);
		        table.addCell(cell);
		        int m=0,k=0;
		        TableColumn col[]=new TableColumn[77];
		        TableColumn col2[]=new TableColumn[77];
		        // Ten slots, refilled for each row from the first four visible columns.
		        Object rand_coloana[] = new Object[10];
		        header = new String[10];
		    	
				// Visible column names are copied in view order; header has ten slots, so more
				// than ten visible columns throws ArrayIndexOutOfBoundsException in every layout.
				for(int k2=0; k2<77;k2++) {
		        	col[k2]=tabel.getColumnModel().getColumn(k2);
		        	if(col[k2].getWidth()>0) {
		        	header[m]=tabel.getColumnName(k2);
		        	m++;
		        	}
		        }
				
		        for(int j = 0; j < 4; j++){
		            cell = new PdfPCell(new Paragraph(header[j],new Font(bf)));
		            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    cell.setBackgroundColor(new BaseColor(250,150,50));
		    	    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		            table.addCell(cell);
		        }
			       int f1=0; String caleFoto="";
			     
			       for(int i=0; i < numarRanduri ; i++  ){
			        	for(int ks=0; ks < 77 ; ks++ ) { 
			        		col2[ks]=tabel.getColumnModel().getColumn(ks);
			        	
						// The f1<4 guard stops collecting after four visible columns. f1 is reset
						// at the end of each row, so every row overwrites slots 0 to 3 and no
						// value carries over from the previous row.
						if(col2[ks].getWidth()>0 && f1<4) {
							rand_coloana[f1]=tabel.getValueAt(i, ks);
						 f1++;
						}
			        	}
			       for(int j=0; j < 4; j++){
				       if(rand_coloana[j]!=null) {
				     // Comparing the class name matches only values whose class is exactly
				     // ImageIcon; the icon object itself is not used, and the photo is reloaded
				     // from the path stored in the database.
				     if(rand_coloana[j].getClass().getName().equals("javax.swing.ImageIcon")) {
				     // View column 72 supplies the key matched against the index column; the
				     // lookup uses biserica2 as the schema, not the title, which may have been
				     // replaced.
				     caleFoto=caleFoto(biserica2,tabel.getValueAt(i, 72).toString());
				     Image foto = Image.getInstance(caleFoto);
				     // Every photo is stretched to 147 by 100 points whatever its aspect ratio;
				     // the false argument tells PdfPCell not to fit the image to the cell.
				     foto.scaleAbsolute(147f,100f);
				     cell=new PdfPCell(foto, false); 
				     cell.setHorizontalAlignment(Element.ALIGN_CENTER);
					 cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					    table.addCell(cell);
				     }
				     }
				     // Each slot adds exactly one cell: an image, its toString text, or an empty
				     // cell for null. Each row therefore contributes four cells and the table grid
				     // stays aligned.
				     if(rand_coloana[j]!=null && !rand_coloana[j].getClass().getName().equals("javax.swing.ImageIcon")) {
					    cell=new PdfPCell(new Paragraph(rand_coloana[j].toString(),new Font(bf)));
					    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
						cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					    table.addCell(cell);
				     }  else if(rand_coloana[j]==null) {
					    cell=new PdfPCell(new Paragraph("",new Font(bf)));
					    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
						cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					    table.addCell(cell);
				     }   
		            
			       }
			       f1=0;
			       }
		        document.add(table);
		         
		        // Closing the document finishes the PDF on disk before the viewer is asked to open
		        // it.
		        document.close();
		        
		        File pdfFile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/"+"persoane"+".pdf");
		        // Desktop.open hands the file to the platform's default application for PDFs.
		        Desktop.getDesktop().open(pdfFile);       
		     

		       
	      
			}
			// Three-column layout: widths 3, 11 and 11 give the first column 3 of 25 parts, 12
			// percent of the table.
			if(m1==3) {
		        float[] colsWidth = { 3f, 11f, 11f };
		        Paragraph paragraph=new Paragraph(biserica,new Font(bf,25));
		        paragraph.setAlignment(Element.ALIGN_CENTER);
		        paragraph.setSpacingAfter(30);
		        paragraph.setIndentationLeft(32);
		        paragraph.setIndentationRight(32);
		        document.add(paragraph);
		        PdfPTable table = new PdfPTable(colsWidth);
		        cell=new PdfPCell(new Paragraph("MEMBRI",new Font(bf2,20)));
		        table.setWidthPercentage(90);
		        cell.setColspan(3);

		    	cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		        cell.setBackgroundColor(new BaseColor(128,200,128));
		        cell.setPadding(10);
		        table.addCell(cell);
		        int m=0,k=0;
		        TableColumn col[]=new TableColumn[77];
		        TableColumn col2[]=new TableColumn[77];
		        // String slots mean this layout never embeds photos; an ImageIcon value is printed
		        // as its toString text.
		        String rand_coloana[] = new String[10];
		        header = new String[10];
		    	
				for(int k2=0; k2<77;k2++) {
		        	col[k2]=tabel.getColumnModel().getColumn(k2);
		        	if(col[k2].getWidth()>0) {
		        	header[m]=tabel.getColumnName(k2);
		        	m++;
		        	}
		        }
				
		        for(int j = 0; j < 3; j++){
		            cell = new PdfPCell(new Paragraph(header[j],new Font(bf)));
		            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    cell.setBackgroundColor(new BaseColor(250,150,50));
		    	    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		            table.addCell(cell);
		        }
			       int f1=0; 
			     
			       for(int i=0; i < numarRanduri ; i++  ){
			        	for(int ks=0; ks < 77 ; ks++ ) { 
			        		col2[ks]=tabel.getColumnModel().getColumn(ks);
			        	
						if(col2[ks].getWidth()>0 && f1<3) {
							System.out.println("f1f1f1 "+f1);
							// toString is called without a null check, so a null value in any of
							// the first three visible columns throws NullPointerException.
							rand_coloana[f1]=tabel.getValueAt(i, ks).toString();
						 f1++;
						}
			        	}
			       for(int j=0; j < 3; j++){
					    cell=new PdfPCell(new Paragraph(rand_coloana[j],new Font(bf)));
					    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
					    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
					    table.addCell(cell);
		        
				      
			       }
			       f1=0;
			       }
		        document.add(table);
		         
		        document.close();
		        
		        File pdfFile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/"+"persoane"+".pdf");
		        Desktop.getDesktop().open(pdfFile);       
		     

		       
	      
			}
			// Five-column layout: widths of 2 and four times 11 give the first column 2 of 46
			// parts, about 4.3 percent. Fonts shrink to 23 for the title, 18 for the banner, 12
			// for headers and 11 for cells.
			if(m1==5) {
		        float[] colsWidth = { 2f, 11f, 11f, 11f, 11f };
		        Paragraph paragraph=new Paragraph(biserica,new Font(bf,23));
		        paragraph.setAlignment(Element.ALIGN_CENTER);
		        paragraph.setSpacingAfter(30);
		        paragraph.setIndentationLeft(32);
		        paragraph.setIndentationRight(32);
		        document.add(paragraph);
		        PdfPTable table = new PdfPTable(colsWidth);
		        cell=new PdfPCell(new Paragraph("MEMBRI",new Font(bf2,18)));
		        table.setWidthPercentage(90);
		        cell.setColspan(5);

		    	cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		        cell.setBackgroundColor(new BaseColor(128,200,128));
		        cell.setPadding(10);
		        table.addCell(cell);
		        int m=0,k=0;
		        TableColumn col[]=new TableColumn[77];
		        TableColumn col2[]=new TableColumn[77];
		        Object rand_coloana[]=new Object[10];
		        header = new String[10];
		    	
				for(int k2=0; k2<77;k2++) {
		        	col[k2]=tabel.getColumnModel().getColumn(k2);
		        	if(col[k2].getWidth()>0) {
		        	header[m]=tabel.getColumnName(k2);
		        	m++;
		        	}
		        }
				
		        for(int j = 0; j < 5; j++){
		            cell = new PdfPCell(new Paragraph(header[j],new Font(bf,12)));
		            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    cell.setBackgroundColor(new BaseColor(250,150,50));
		    	    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		            table.addCell(cell);
		        }
			       int f1=0; String caleFoto="";
			     
			       for(int i=0; i < numarRanduri ; i++  ){
			        	for(int ks=0; ks < 77 ; ks++ ) { 
			        		col2[ks]=tabel.getColumnModel().getColumn(ks);
			        	
						if(col2[ks].getWidth()>0 && f1<5) {
							rand_coloana[f1]=tabel.getValueAt(i, ks);
						 f1++;
						}
			        	}
			       for(int j=0; j < 5; j++){
			    	   if(rand_coloana[j]!=null) {
					     if(rand_coloana[j].getClass().getName().equals("javax.swing.ImageIcon")) {
					     caleFoto=caleFoto(biserica2,tabel.getValueAt(i, 72).toString());
					     Image foto = Image.getInstance(caleFoto);
					     // Photos here are 112 by 100 points, narrower than in the four-column
					     // layout.
					     foto.scaleAbsolute(112f,100f);
					     cell=new PdfPCell(foto, false); 
					     cell.setHorizontalAlignment(Element.ALIGN_CENTER);
						 cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						    table.addCell(cell);
					     }
					     }
					     if(rand_coloana[j]!=null && !rand_coloana[j].getClass().getName().equals("javax.swing.ImageIcon")) {
						    cell=new PdfPCell(new Paragraph(rand_coloana[j].toString(),new Font(bf,11)));
						    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
							cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						    table.addCell(cell);
					     }  else if(rand_coloana[j]==null) {
						    cell=new PdfPCell(new Paragraph("",new Font(bf,11)));
						    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
							cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						    table.addCell(cell);
					     }
		            
			       }
			       f1=0;
			       }
		        document.add(table);
		         
		        document.close();
		        
		        File pdfFile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/"+"persoane"+".pdf");
		        Desktop.getDesktop().open(pdfFile);       
		     

		       
	      
			}
			// Six-column layout: widths of 3 and five times 11 give the first column 3 of 58
			// parts, about 5.2 percent. Sizes are 22 for the title, 18 for the banner, 11 for
			// headers and 10 for cells.
			if(m1==6) {
		        float[] colsWidth = { 3f, 11f, 11f, 11f, 11f, 11f };
		        Paragraph paragraph=new Paragraph(biserica,new Font(bf,22));
		        paragraph.setAlignment(Element.ALIGN_CENTER);
		        paragraph.setSpacingAfter(30);
		        paragraph.setIndentationLeft(32);
		        paragraph.setIndentationRight(32);
		        document.add(paragraph);
		        PdfPTable table = new PdfPTable(colsWidth);
		        cell=new PdfPCell(new Paragraph("MEMBRI",new Font(bf2,18)));
		        table.setWidthPercentage(90);
		        cell.setColspan(6);

		    	cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		        cell.setBackgroundColor(new BaseColor(128,200,128));
		        cell.setPadding(10);
		        table.addCell(cell);
		        int m=0,k=0;
		        TableColumn col[]=new TableColumn[77];
		        TableColumn col2[]=new TableColumn[77];
		        Object rand_coloana[] = new Object[10];
		        header = new String[10];
		    	
				for(int k2=0; k2<77;k2++) {
		        	col[k2]=tabel.getColumnModel().getColumn(k2);
		        	if(col[k2].getWidth()>0) {
		        	header[m]=tabel.getColumnName(k2);
		        	m++;
		        	}
		        }
				
		        for(int j = 0; j < 6; j++){
		            cell = new PdfPCell(new Paragraph(header[j],new Font(bf,11)));
		            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    cell.setBackgroundColor(new BaseColor(250,150,50));
		    	    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		            table.addCell(cell);
		        }
			       int f1=0; String caleFoto="";
			     
			       for(int i=0; i < numarRanduri ; i++  ){
			        	for(int ks=0; ks < 77 ; ks++ ) { 
			        		col2[ks]=tabel.getColumnModel().getColumn(ks);
			        	
						if(col2[ks].getWidth()>0 && f1<6) {
							rand_coloana[f1]=tabel.getValueAt(i, ks);
						 f1++;
						}
			        	}
			       for(int j=0; j < 6; j++){
					       
					       if(rand_coloana[j]!=null) {
							     if(rand_coloana[j].getClass().getName().equals("javax.swing.ImageIcon")) {
							     caleFoto=caleFoto(biserica2,tabel.getValueAt(i, 72).toString());
							     Image foto = Image.getInstance(caleFoto);
							     // Square photos of 90 by 90 points.
							     foto.scaleAbsolute(90f,90f);
							     cell=new PdfPCell(foto, false); 
							     cell.setHorizontalAlignment(Element.ALIGN_CENTER);
								 cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
								    table.addCell(cell);
							     }
							     }
							     if(rand_coloana[j]!=null && !rand_coloana[j].getClass().getName().equals("javax.swing.ImageIcon")) {
								    cell=new PdfPCell(new Paragraph(rand_coloana[j].toString(),new Font(bf,10)));
								    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
									cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
								    table.addCell(cell);
							     }  else if(rand_coloana[j]==null) {
								    cell=new PdfPCell(new Paragraph("",new Font(bf,10)));
								    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
									cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
								    table.addCell(cell);
							     }
		            
			       }
			       f1=0;
			       }
		        document.add(table);
		         
		        document.close();
		        
		        File pdfFile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/"+"persoane"+".pdf");
		        Desktop.getDesktop().open(pdfFile);       
		     

		       
	      
			}
			// Every count above six uses the same seven-column layout, so only the first seven
			// visible columns are printed. Widths of 3 and six times 11 give the first column 3 of
			// 69 parts, about 4.3 percent.
			if(m1 > 6) {
		        float[] colsWidth = { 3f, 11f, 11f, 11f, 11f, 11f, 11f };
		        Paragraph paragraph=new Paragraph(biserica,new Font(bf,22));
		        paragraph.setAlignment(Element.ALIGN_CENTER);
		        paragraph.setSpacingAfter(30);
		        paragraph.setIndentationLeft(32);
		        paragraph.setIndentationRight(32);
		        document.add(paragraph);
		        PdfPTable table = new PdfPTable(colsWidth);
		        cell=new PdfPCell(new Paragraph("MEMBRI",new Font(bf2,18)));
		        table.setWidthPercentage(90);
		        cell.setColspan(7);

		    	cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		        cell.setBackgroundColor(new BaseColor(128,200,128));
		        cell.setPadding(10);
		        table.addCell(cell);
		        int m=0,k=0;
		        TableColumn col[]=new TableColumn[77];
		        TableColumn col2[]=new TableColumn[77];
		        Object rand_coloana[] = new Object[10];
		        header = new String[10];
		    	
				for(int k2=0; k2<77;k2++) {
		        	col[k2]=tabel.getColumnModel().getColumn(k2);
		        	if(col[k2].getWidth()>0) {
		        	header[m]=tabel.getColumnName(k2);
		        	m++;
		        	}
		        }
				
		        for(int j = 0; j < 7; j++){
		            cell = new PdfPCell(new Paragraph(header[j],new Font(bf,10)));
		            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		    	    cell.setBackgroundColor(new BaseColor(250,150,50));
		    	    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		            table.addCell(cell);
		        }
			       String caleFoto="";
			       int f1=0;
			     
			       // Logs the width of view column 2 and the number of visible column names
			       // collected.
			       System.out.println("mmmmmmmmmmmmm "+tabel.getColumnModel().getColumn(2).getWidth()+" "+m);
			       for(int i=0; i < numarRanduri ; i++  ){
			    	   for(int ks=0; ks < 77 ; ks++ ) { 
			        		col2[ks]=tabel.getColumnModel().getColumn(ks);
			        	
						// The f1<7 guard caps collection at seven values, so later visible columns
						// are left out of the PDF.
						if(col2[ks].getWidth()>0 && f1<7) {
							rand_coloana[f1]=tabel.getValueAt(i, ks);
						 f1++;
						}
			        	}
			       for(int j=0; j < 7; j++){
				       if(rand_coloana[j]!=null) {
					     if(rand_coloana[j].getClass().getName().equals("javax.swing.ImageIcon")) {
					     caleFoto=caleFoto(biserica2,tabel.getValueAt(i, 72).toString());
					     Image foto = Image.getInstance(caleFoto);
					     // Photos shrink to 75 by 75 points in this layout.
					     foto.scaleAbsolute(75f,75f);
					     cell=new PdfPCell(foto, false); 
					     cell.setHorizontalAlignment(Element.ALIGN_CENTER);
						 cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						    table.addCell(cell);
					     }
					     }
					     if(rand_coloana[j]!=null && !rand_coloana[j].getClass().getName().equals("javax.swing.ImageIcon")) {
						    cell=new PdfPCell(new Paragraph(rand_coloana[j].toString(),new Font(bf,9)));
						    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
							cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						    table.addCell(cell);
					     }  else if(rand_coloana[j]==null) {
						    cell=new PdfPCell(new Paragraph("",new Font(bf,9)));
						    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
							cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
						    table.addCell(cell);
					     }
				      
			       }
			       f1=0;
			       }
		        document.add(table);
		         
		        document.close();
		        
		        File pdfFile = new File(partitia.Partitia1+"/.Evidenta_biserici/pdf/"+"persoane"+".pdf");
		        Desktop.getDesktop().open(pdfFile);  
		        
		     

		       
	      
			}
	
	}
	
	/**
	 * Returns the Fotografie value stored for one person, or an empty string when no row matches
	 * or any step fails, since every exception is swallowed. A failure before cale_Foto is reset,
	 * for example in CalePartitie, returns the path left by this instance's previous call.
	 */
	public String caleFoto(String nume_biserica,String index) {
		try {
		partitia1 = new CalePartitie();
	   partitia1.Partitia();
	    cale_Foto = "";
		 computername1 = System.getProperty("user.name");
			// The credentials file must hold the encrypted user name on its first line and the
			// password on its second. A missing line makes readLine return null, toString then
			// throws, and the method returns an empty result.
			BufferedReader in = new BufferedReader(new FileReader(partitia1.Partitia1+"/.Evidenta_biserici/mysql_user"));
		   
			  user = in.readLine().toString();
			  pass = in.readLine().toString();
			  in.close();
			 decrypt1=SimpleStringCipher.decrypt(user);
			 decrypt2=SimpleStringCipher.decrypt(pass);
			   // Loading the driver class by name registers it with DriverManager before
			   // getConnection is called.
			   Class.forName("com.mysql.jdbc.Driver").newInstance();
		      
		         con10=null;
		         rs10=null; 
		         // The database name writes its two non-ASCII letters as Unicode escapes;
		         // characterEncoding=UTF-8 makes the driver exchange text as UTF-8.
		         con10=DriverManager.getConnection("jdbc:mysql://localhost/eviden"+'\u0163'+'\u0103'+"_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
		        // the schema name cannot be bound as a parameter, so its backticks are escaped
		        PreparedStatement ps10=con10.prepareStatement("SELECT `Fotografie` FROM `"+nume_biserica.replace("`","``")+"`.`Persoane`  WHERE `index` = ?");
		        // The person key is bound as a parameter and sent as a string value.
		        ps10.setString(1, index);
		        stmt10=ps10;
		        rs10=ps10.executeQuery();

		        // Each matching row overwrites cale_Foto, so the last row read wins; with no match
		        // it stays empty, and a null column value makes the result null.
		        while (rs10.next()) {
		        	cale_Foto=rs10.getString(1);

		        }
		        
		        if (con10!=null) rs10.close();
		        con10.close();
	        
	
	
		return cale_Foto;
	}catch(Exception er){}
		return cale_Foto;
	}
	
}
