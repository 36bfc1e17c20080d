/*
 * Opens the internal window for printing person registers, closes whichever of the other person,
 * family and configuration windows are open, and offers seven buttons. JLabel texts act as shared
 * open/closed flags between windows: "false" means a window is showing and "true" means it is
 * closed. Executa_Tot builds the window and its buttons, and it has to call initializare_butoane
 * last because that method attaches listeners to those buttons. Each of the six print buttons asks
 * ObtineAntet for the church's cult from the local MySQL database. It then passes that cult, with
 * the selected table row, to its own PDF generator object.
 */
package pachet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class Registre_Persoane extends Familii {
	
   /**
    * Six of these buttons each start one PDF generator; out only closes this window.
    */
   public JButton Reg_nr_poz,Reg_f_nr_f_poz,Reg_nr_f_poz,Reg_f_nr_poz,Model_poz,Model_f_poz,out;
   /**
    * Header text for the PDFs; it starts as an empty string and is fetched again from the database
    * on every print click.
    */
   public String cult;
   /**
    * There is one generator per register layout; each is created anew whenever
    * initializare_butoane runs and is reused across clicks.
    */
   public Registre_Persoane_pdf     Registre_pdf ;
   public Registre_Persoane_pdf2    Registre_pdf2 ;
   public Registre_Persoane_pdf3    Registre_pdf3 ;
   public Registre_Persoane_pdf4    Registre_pdf4 ;
   public Registre_Persoane_pdf5    Registre_pdf5 ;
   public Registre_Persoane_pdf6    Registre_pdf6 ;

/**
 * Each flag label passed in is shared with the window it names, and this method both reads and
 * writes it. Whenever a label reads "false", the matching window object must be non-null.
 * Otherwise dispose throws, the exception is logged, and the windows checked after it stay open.
 */
public void Executa_Tot(final JLabel fereastra_registre,JLabel NUMELE_BISERICII,JLabel fereastra_proprietatip,JLabel fereastra_persoane,JLabel fereastra_ocupatii,JLabel fereastra_slujitori,JLabel fereastra_grupuri,Familii P_familii,Configurari_Ocupatii  C_ocupatii,Configurari_Slujitori  C_slujitori,Configurari_Grupuri C_grupuri,Configurari_Proprietati_P C_proprietati_p,JLabel fereastra_proprietatib,Configurari_Proprietati_B C_proprietati_b,JLabel fereastra_familii) {
	   
		   // Marks this window as showing before it is built; the close listener below sets the
		   // flag back to "true".
		   fereastra_registre.setText("false");
			try {
				initializare_fereastra("Registre Persoane",true,true,true, true);
				NUMELE_BISERICII.setText(name);
				
				// Resets the flag once the frame is closed, so any window reading this label sees
				// it as gone.
				fereastra.addInternalFrameListener(new InternalFrameAdapter()
				{
					 //Invoked when the internal frame has been closed.
					public void internalFrameClosed(InternalFrameEvent e)
					{  
					       fereastra_registre.setText("true");
					       
					}
				}); 
			
			  fereastra.setSize(1100,550); 
			  fereastra.setLocation( 10 ,40 ); 
			  fereastra.validate();
			 
			  // For each other window flagged "false", the flag is set to "true" first and then
			  // the window is disposed, so none of them stays open beside the registers window.
			  // The person and family flags both dispose windows held by P_familii.
			  if (fereastra_ocupatii.getText().toString().equals("false")){
				  fereastra_ocupatii.setText("true");
		    		 C_ocupatii.fereastra.dispose();
		    	}
		        if (fereastra_proprietatip.getText().toString().equals("false")){
		        	fereastra_proprietatip.setText("true");
		        	C_proprietati_p.fereastra.dispose();
		     	}
		        if (fereastra_persoane.getText().toString().equals("false")){
		        	
		        	fereastra_persoane.setText("true");
		        	P_familii.fereastra.dispose();
		       	}
		        if (fereastra_familii.getText().toString().equals("false")){
		        	
		        	fereastra_familii.setText("true");
		        	P_familii.fereastraFF.dispose();
		       	}
		        if (fereastra_grupuri.getText().toString().equals("false")){
		        	fereastra_grupuri.setText("true");
		        	C_grupuri.fereastra.dispose();
		     	}
		        if (fereastra_slujitori.getText().toString().equals("false")){
		        	fereastra_slujitori.setText("true");
		        	C_slujitori.fereastra.dispose();
		     	}
		        if (fereastra_proprietatib.getText().toString().equals("false")){
		        	fereastra_proprietatib.setText("true");
		        	C_proprietati_b.fereastra.dispose();
		       	}
			    
			
			
			
			} catch (Exception ex) {
				Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex);
			}

		    // Second button row, added to the content pane c. The inherited row controls is
		    // cleared first, so any buttons already in it are removed before the first three are
		    // added.
		    JPanel controlx = new JPanel();
			c.add( controlx );
			
		// Raportul persoanelor 
			
			Reg_nr_poz      = new JButton ("Registru persoană cu număr de ordine și poză");
			Reg_f_nr_f_poz  = new JButton ("Registru persoană fără număr de ordine și fără poză");
			Reg_nr_f_poz    = new JButton ("Registru persoană cu număr de ordine, dar fără poză");
			Reg_f_nr_poz    = new JButton ("Registru persoană fără număr de ordine, dar cu poză");
			Model_poz       = new JButton ("Model registru personană cu poză");
			Model_f_poz     = new JButton ("Model registru persoană fără poză");
			out             = new JButton ("Ieșire");
			
			
			controls.removeAll();
			controls.add(Reg_nr_poz);
			controls.add(Reg_f_nr_f_poz);
			controls.add(Model_poz);
			
			controlx.add(Reg_nr_f_poz);
			controlx.add(Reg_f_nr_poz);
			controlx.add(Model_f_poz);
			controlx.add(out);
			
			// Must stay after the buttons are created, since it adds listeners to these fields and
			// would fail on null buttons.
			initializare_butoane();
    }

 /**
  * Creates the six generators and wires every button. If it is called twice on the same buttons,
  * each button gets a second listener and one click prints twice.
  */
 public void initializare_butoane(){


	    	 Registre_pdf =new Registre_Persoane_pdf();
	    	 Registre_pdf2=new Registre_Persoane_pdf2();
	    	 Registre_pdf3=new Registre_Persoane_pdf3();
	    	 Registre_pdf4=new Registre_Persoane_pdf4();
	    	 Registre_pdf5=new Registre_Persoane_pdf5();
	    	 Registre_pdf6=new Registre_Persoane_pdf6();
	    	
	    	cult="";
	    	
	    //	-----------------------------   Registru persoană cu număr de ordine și poză ------------------------------------

	    	
	    	
	    	Reg_nr_poz.addActionListener(new ActionListener(){
	    		public void actionPerformed(ActionEvent e)
	    		{ 
	    			try {
	    				   
	    				// The header is looked up on each click, so a cult changed in the database
	    				// shows up on the next print without reopening the window. An empty string
	    				// comes back when no church matches name.
	    				cult=ObtineAntet(name);
	    				
						Registre_pdf.Imprima_pdf(table,name,optionalul,Rind,true,true,cult,decrypt1,decrypt2);
						
					} catch (Exception ex) {
						// Failures are only logged, so the user gets no message when a PDF cannot
						// be produced.
						Logger.getLogger(Registre_Persoane.class.getName()).log(Level.SEVERE, null, ex);
					}
				
	    			 
	    		}
	    	});
	    	
	  // ---------- Registru persoană fără număr de ordine și fără poză -----------------------
	    	
	    	Reg_f_nr_f_poz.addActionListener(new ActionListener(){
	    		public void actionPerformed(ActionEvent e)
	    		{ 
	    			try {
	    				
		    				cult=ObtineAntet(name);
	    				
	    				// This generator, defined in Registre_Persoane_pdf2, is the one called
	    				// without the two boolean arguments.
	    				Registre_pdf2.Imprima_pdf(table,name,optionalul,Rind,cult,decrypt1,decrypt2);
						
					} catch (Exception ex) {
						Logger.getLogger(Registre_Persoane.class.getName()).log(Level.SEVERE, null, ex);
					}
	    			
	    		}
	    	});
	    	
	  // ---------- Registru persoană cu număr de ordine, dar fără poză -----------------------
	    	
	    	Reg_nr_f_poz.addActionListener(new ActionListener(){
	    		public void actionPerformed(ActionEvent e)
	    		{ 
	    			try {
	    				
	    				cult=ObtineAntet(name);
    				
	    				Registre_pdf3.Imprima_pdf(table,name,optionalul,Rind,true,true,cult,decrypt1,decrypt2);
						
					} catch (Exception ex) {
						Logger.getLogger(Registre_Persoane.class.getName()).log(Level.SEVERE, null, ex);
					}
	    			
	    		}
	    	});
	    	
	  // ---------- Registru persoană fără număr de ordine, dar cu poză -----------------------
	    	
	    	Reg_f_nr_poz.addActionListener(new ActionListener(){
	    		public void actionPerformed(ActionEvent e)
	    		{ 
	    			try {
	    				
	    				cult=ObtineAntet(name);
	    				
	    				Registre_pdf4.Imprima_pdf(table,name,optionalul,Rind,true,true,cult,decrypt1,decrypt2);
						
					} catch (Exception ex) {
						Logger.getLogger(Registre_Persoane.class.getName()).log(Level.SEVERE, null, ex);
					}
	    			
	    		}
	    	});
	    	
   //   --------------- Model registru personană cu poză ---------------------------------
	    	
	    	
	    	Model_poz.addActionListener(new ActionListener(){
	    		public void actionPerformed(ActionEvent e)
	    		{
                      	 			 
	    			try {
	    				
	    			cult=ObtineAntet(name);
	    			 
	    			Registre_pdf5.Imprima_pdf(table,name,optionalul,Rind,true,true,cult,decrypt1,decrypt2);
	    			
					} catch (Exception ex) {
						Logger.getLogger(Registre_Persoane.class.getName()).log(Level.SEVERE, null, ex);
					}
    			
	    		}
	    	});
	    	
	   //   --------------- Model registru persoană  fără poză ---------------------------------
	    	
	    	
	    	Model_f_poz.addActionListener(new ActionListener(){
	    		public void actionPerformed(ActionEvent e)
	    		{
                      	 			 
	    			try {
	    				
	    			cult=ObtineAntet(name);
	    			 
	    			Registre_pdf6.Imprima_pdf(table,name,optionalul,Rind,true,true,cult,decrypt1,decrypt2);
	    			
					} catch (Exception ex) {
						Logger.getLogger(Registre_Persoane.class.getName()).log(Level.SEVERE, null, ex);
					}
    			
	    		}
	    	});
	    	
	    	  out.addActionListener(new ActionListener()
	    	    {
	    	     public void actionPerformed(ActionEvent e)
	    	     {
                     // Disposing fires the close listener set in Executa_Tot, which marks the
                     // window as closed.
                     fereastra.dispose();
	    	     }
	    	   }
	    	    );
    
}

/**
 * Obtine cultul bisericii cu denumirea data, folosit ca antet
**/
 public String  ObtineAntet(String biserica){
	 
	 // Stays empty when no row matches or the query fails; when several rows match, the last one
	 // read wins.
	 String Antet="";
	 
	  try {
	      
	  	    // Loads the MySQL JDBC driver by class name; if it is not on the classpath, the catch
	  	    // below runs and the result stays empty.
	  	    Class.forName("com.mysql.jdbc.Driver").newInstance();
			
			// Cleared so that, if getConnection throws, the finally block gets null rather than a
			// connection left from an earlier call.
			con1 = null;
		    rs  =  null;
	   		 
		    // decrypt1 and decrypt2 are passed as the user name and password; UTF-8 is requested
		    // because the database name and church names carry diacritics.
		    con1 = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8",decrypt1,decrypt2);
			// The church name is bound as a parameter rather than joined into the SQL, so quotes
			// in a name need no escaping.
			PreparedStatement interogare = con1.prepareStatement("SELECT `biserici`.`cultul` FROM `evidenţă_biserici`.`biserici` WHERE `denumire` = ?");
			stmt = interogare;
			
			if (con1!=null) {
				 interogare.setString(1, biserica);
				 rs = interogare.executeQuery();
			}
	   				
				
			 while (rs.next()) {
					 
					 Antet=rs.getString(1);
					 
				
			 }
			 
			// These closes run only on success; on an exception, the finally block is the only
			// place the connection is handed on.
			rs.close();  				
			con1.close();
			
					
	   	 } catch (Exception e) {
	   	  // Errors go only to standard error, so the caller cannot tell a failed lookup from a
	   	  // church with no cult.
	   	  System.err.println("Exception: " + e.getMessage());
	   	
	   	 } finally {
	   	  Persoane.inchide(con1);
	   	 }
	 
	 return Antet;
	 
 }

}
