package pachet;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class  Persoane_Modifica extends Persoane  {

	public Connection con6, con10;
	public String numeBiserica;
	public String decrypt13, decrypt23;
	public String Data_civ, Data_rel, Data_nas_so_sotie, Cult_rel, Frecv_so_sotie;
	public String indexFamilie; 
	public String indexSot, indexSotie;
	public JTextField Casute [];
	public JCheckBox select_sot;
	public JComboBox Combo [];
	public Statement stmt3x =null;
	public Connection con6x;
	public Statement stmt6x =null;
	public ResultSet rs6x = null;
	/**
	 * Holds the result of the last format_Converter call. Read it right after each call, because
	 * the next call overwrites it.
	 */
	public String f;
	public int Rindx, Coloanax; 
	public JButton selectSot;
	public Statement stmt6, stmt10;
	public ResultSet rs63, rs10;
	public JButton Sterge_poza;
	public String index_Persoana; public String Nume_pre; public JLabel sot_sotie2;
	public String cale_Foto;
	public JLabel Membru_familie;
	public JPanel membru_familie;
	public JTable tablex;
	
	
		/**
		 * Leaves Rindx and Coloanax at the last selected row and column. When nothing is selected
		 * they keep their earlier values.
		 */
		private void outputSelectionx() {
			
			System.    out.println(String.format("Lead: %d, %d. ",
						  tablex.getSelectionModel().getLeadSelectionIndex(),
						  tablex.getColumnModel().getSelectionModel().getLeadSelectionIndex()));
						  System.out.println("Rows:");
						  for (int  fila: tablex.getSelectedRows()) {
							  System.   out.println(String.format(" %d", fila));
							  Rindx = fila; 
							  				}
						  System.out.println(". Columns:");
						  for (int coloana: tablex.getSelectedColumns()) {
							  System.out.println(String.format(" %d", coloana));
							  Coloanax = coloana;
				  				}
						  System.    out.println(".\n");
		}

		
		
		
		
		/**
		 * Doubles every backtick so the name stays inside one backtick-quoted identifier, e.g. a`b
		 * becomes a``b. A null name becomes the text "null".
		 */
		private static String numeBaza(String nume) {
			return String.valueOf(nume).replace("`", "``");
		}

		/**
		 * Binds the value to the only placeholder and returns the number of rows changed. The
		 * statement is closed in the finally block even when the update throws.
		 */
		private static int executaActualizare(Connection con, String sql, String valoare) throws SQLException {
			PreparedStatement ps = con.prepareStatement(sql);
			try {
				ps.setString(1, valoare);
				return ps.executeUpdate();
			} finally {
				ps.close();
			}
		}

		/**
		 * Always overwrites the single row with index '1' in Selectii, so only one selection is
		 * kept at a time. Callers pass "0" for Sexul when the spouse is the wife and "1" when it
		 * is the husband.
		 */
		public void Execut_selectiex (String Nume, String Prenume,String numeBiserica, String Sexul, String Varsta , String Index){

		      try{
		 	// MySQL JDBC
			Class.forName("com.mysql.jdbc.Driver").newInstance( );
			con6x = null;
			rs6x = null;
		 	con6x = DriverManager.getConnection ("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8",
		 			 decrypt13, 
		 			 decrypt23);
		 	PreparedStatement ps6x = con6x.prepareStatement("UPDATE `"+numeBaza(numeBiserica)+"`.`Selectii`"
			 		+ "SET `Numele` = ?, `Prenumele` = ?,"
			 		+ "`Sexul` = ?, `Vârsta` = ?,`index soţ/soţie` = ? WHERE `Selectii`.`index` = '1'");
		 	stmt6x = ps6x;
		 	ps6x.setString(1, Nume);
		 	ps6x.setString(2, Prenume);
		 	ps6x.setString(3, Sexul);
		 	ps6x.setString(4, Varsta);
		 	ps6x.setString(5, Index);
			ps6x.executeUpdate();
			 		System.out.println(Varsta);
	  	 if (rs6x != null){ rs6x.close(); }
		 
		 con6x.close();
		
		 		}
		 catch(Exception e){
		 		System.err.println("Exception: " + e.getMessage());
		 		}
		
		}
		

		
		/**
		 * When several rows match, the last one wins. When none match, or the query fails,
		 * cale_Foto keeps its earlier value.
		 */
		public void Select_baza(String index, String numeBiserica) {
			
			try{
				// MySQL JDBC
				Class.forName("com.mysql.jdbc.Driver").newInstance( );
				con10 = null;
				rs10 = null;
			 	con10 = DriverManager.getConnection ("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8",
			 			 decrypt13, 
			 			 decrypt23);
			 	PreparedStatement ps10 = con10.prepareStatement("SELECT `Fotografie` FROM `"+numeBaza(numeBiserica)+"`.`Persoane`  WHERE `index` = ?");
			 	stmt10 = ps10;
			 	ps10.setString(1, index);
			 	rs10 = ps10.executeQuery();
			 	while (rs10.next ()){
			 		
			 	   cale_Foto = rs10.getString(1);	
		 	}
			 	
				 if (con10 != null){ rs10.close(); }
				 con10.close();
			}
			 		catch(Exception e){
			 			//Do nothing;
			 		}

		 }
		 	
		/**
		 * Only blanks the Fotografie column of the row.
		 */
		public void Sterge_poza(String index, String numeBiserica, String cale_Poza) {
			try{
				// MySQL JDBC
				Class.forName("com.mysql.jdbc.Driver").newInstance( );
				con10 = null;
				rs10 = null;
			 	con10 = DriverManager.getConnection ("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8",
			 			 decrypt13, 
			 			 decrypt23);
			 	PreparedStatement ps10 = con10.prepareStatement("UPDATE `"+numeBaza(numeBiserica)+"`.`Persoane`SET `Fotografie` = ''  WHERE `Persoane`.`index` = ?");
			 	stmt10 = ps10;
			 	ps10.setString(1, index);
				ps10.executeUpdate();
					
			 	if (rs10 != null){ rs10.close(); }
			 	con10.close();
		}
		 		catch(Exception e){
		 			//Do nothing;
		 		}

	 }
		
		
		
		/**
		 * Fills the spouse fields of the form from Familii. The lookup uses the field
		 * index_Persoana, not the table row, so that field must be set before calling. Any
		 * exception stops the fill silently, and fields set before it stay set.
		 */
		public void Cauta_index_Familie(JTable tabel, int randul) {

			   try{
				   	 
				   	 
				   	// MySQL JDBC
		  			Class.forName("com.mysql.jdbc.Driver").newInstance( );
		  		 	con10 = null;
		  		 	ResultSet rsx=null,rsx2 = null;
		  		 	rs10 = null;  
		  		 	 stmt3x =null; 	 
		  		 	 Statement stmt3x21=null;
		  		 	con10 = DriverManager.getConnection ("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8",
		  		 			 decrypt13, 
		  		 			 decrypt23);
		  		 	PreparedStatement ps3x = con10.prepareStatement("SELECT * FROM `"+numeBaza(numeBiserica)+"`.`Persoane` WHERE `index` = ?");
		  		 	 stmt3x = ps3x;
		  		 	PreparedStatement ps3x21 = con10.prepareStatement("SELECT * FROM `"+numeBaza(numeBiserica)+"`.`Persoane` WHERE `index` = ?");
		  		 	 stmt3x21 = ps3x21;
		  		 	// Column 72 of the table holds the person's index. Column 12 of that Persoane
		  		 	// row is shown in Combo[11].
		  		 	ps3x21.setString(1, tabel.getValueAt(randul, 72).toString());
		  		 	rsx2 = ps3x21.executeQuery();
		  		 				while (rsx2.next()){
		  		 					Combo[11].setSelectedItem(rsx2.getString(12));
		  		 				}
		  		 			   			  		 	
		  		 			// Column 5 holds the sex. A man is looked up as husband in Familii,
		  		 			// anyone else as wife.
		  		 			if (tabel.getValueAt(randul, 5).toString().equals("bărbat") && !tabel.getValueAt(randul, 5).toString().equals("")){
		  		 	 PreparedStatement ps10 = con10.prepareStatement("SELECT * FROM `"+numeBaza(numeBiserica)+"`.`Familii` WHERE `Numărul fişei de membru a soţului` = ?");
		  		 	 stmt10 = ps10;
		  		 	 ps10.setString(1, index_Persoana);
		  		 	 rs10 = ps10.executeQuery();
		  		 	while (rs10.next ()){
		  		 		if (!rs10.getString(1).equals("")){
		  		 			Combo[11].setSelectedItem("căsătorit(ă)");
		  		 			select_sot.setSelected(true);
		  		 			Casute[23].setEditable(true);
		  		 			selectSot.setEnabled(true);
		  		 			select_sot.setEnabled(true);
		  		 			select_sot.setSelected(true);
		  		 			Casute[24].setEditable(true);
		  		 			Casute[25].setEditable(true);
		  		 			Casute[26].setEditable(true);
		  		 			Combo[1].setEnabled(true);
		  		 			System.out.println("S-a găsit familia X2 cu indexul: "+rs10.getInt(1));
		  		 			indexFamilie = Integer.toString(rs10.getInt(1));
		  		 			// Column 10 of Familii holds the wife's member number, and "0" means
		  		 			// she is not a member. In that case her details come from the Familii
		  		 			// row itself.
		  		 			if (!rs10.getString(10).equals("0")){
		  		 				System.out.println("Soţia apare ca membră a bisericii cu indexul: "+rs10.getString(10));
		  		 				indexSotie = rs10.getString(10);
		  		 				 ps3x.setString(1, rs10.getString(10));
		  		 				 rsx = ps3x.executeQuery();
		  		 				while (rsx.next ()){		
		  		 					System.out.println("Numele soţiei din famlie: "+rsx.getString(3));
									System.out.println("Prenumele soţiei din famlie: "+rsx.getString(4));
									// Column 7 of Familii is passed as the age.
									Execut_selectiex(rsx.getString(3),rsx.getString(4), numeBiserica, "0", rs10.getString(7), rs10.getString(10));	
									Nume_pre = (rsx.getString(3)+ " "+rsx.getString(4));
									Casute[22].setText(Nume_pre);
									sot_sotie2.setText(Nume_pre);
									Data_civ = rs10.getString(11);						 		
									// Needs a yyyy-MM-dd value. A shorter or null date throws,
									// which ends the whole fill through the outer catch.
									format_Converter(Data_civ);
									Casute[23].setText(f);;Data_civ = f;
									Data_rel = rs10.getString(12);						 		
									format_Converter(Data_rel);
									Casute[24].setText(f);Data_rel = f;
									Cult_rel = rs10.getString(8);
									if (!Cult_rel.equals("")){
										Casute[25].setText(Cult_rel);
									} else { Casute[25].setText("-");}
									Data_nas_so_sotie = rsx.getString(5);						 		
									format_Converter(Data_nas_so_sotie);
									Casute[26].setText(f);Data_nas_so_sotie = f;
									Frecv_so_sotie = rs10.getString(9);
									Combo[1].setSelectedItem(Frecv_so_sotie);
									Membru_familie.setText("Soţia este înregistrată ca membră în biserică!");
									membru_familie.repaint();
		  		 				
		  		 				    }
			  		 	  			

		  		 			} else { //Sotia nu are index de membru
		  		 				// Columns 2 and 15 hold the name of a spouse who is not a member.
		  		 				// The birth date in column 17 is shown as stored, without
		  		 				// conversion.
		  		 				Nume_pre = (rs10.getString(2)+ " "+rs10.getString(15));
								Casute[22].setText(Nume_pre);
								Data_civ = rs10.getString(11);						 		
								format_Converter(Data_civ);
								Casute[23].setText(f);;Data_civ = f;
								Data_rel = rs10.getString(12);						 		
								format_Converter(Data_rel);
								Casute[24].setText(f);Data_rel = f;
								Cult_rel = rs10.getString(8);
								if (!Cult_rel.equals("")){
									Casute[25].setText(Cult_rel);
								} else { Casute[25].setText("-");}
								Data_nas_so_sotie = rs10.getString(17);						 		
								Casute[26].setText(Data_nas_so_sotie);
								Frecv_so_sotie = rs10.getString(9);
								Combo[1].setSelectedItem(Frecv_so_sotie);
								Membru_familie.setText("Soţia nu este înregistrată ca membră în biserică!");
								membru_familie.repaint();

		  		 			}
		  		 		}
		  		 }
		  		 	}else {
		  		 		 PreparedStatement ps10 = con10.prepareStatement("SELECT * FROM `"+numeBaza(numeBiserica)+"`.`Familii` WHERE `Numărul fişei de membru a soţiei` = ?");
		  		 		 stmt10 = ps10;
		  		 		 ps10.setString(1, index_Persoana);
		  		 		 rs10 = ps10.executeQuery();
				 		while (rs10.next ()){
				 			if (!rs10.getString(1).equals("")){
			  		 			Combo[11].setSelectedItem("căsătorit(ă)");
			  		 			Casute[22].setEditable(true);
			  		 			Casute[23].setEditable(true);
			  		 			selectSot.setEnabled(true);
			  		 			select_sot.setEnabled(true);
			  		 			select_sot.setSelected(true);
			  		 			Casute[24].setEditable(true);
			  		 			Casute[25].setEditable(true);
			  		 			Casute[26].setEditable(true);
			  		 			Combo[1].setEnabled(true);
			  		 			System.out.println("S-a găsit familia X1 cu indexul: "+rs10.getInt(1));
				 				indexFamilie = Integer.toString((rs10.getInt(1)));
				 				// In this branch column 6 holds the husband's member number.
				 				// Column 4 holds the religion and column 5 the frequency, not 8
				 				// and 9 as on the wife's side.
				 				if (!rs10.getString(6).equals("0")){
					  		 				System.out.println("Soţul apare ca membru al bisericii cu indexul: "+rs10.getString(6));
					  		 				indexSot = rs10.getString(6);
											ps3x.setString(1, rs10.getString(6));
											rsx = ps3x.executeQuery();
											while (rsx.next ()){		
						  		 					System.out.println("Numele soţului din famlie: "+rsx.getString(3));
													System.out.println("Prenumele soţului din famlie: "+rsx.getString(4));
													Execut_selectiex(rsx.getString(3),rsx.getString(4), numeBiserica, "1", rs10.getString(3), rs10.getString(6));	
													Nume_pre = (rsx.getString(3)+ " "+rsx.getString(4));
													Casute[22].setText(Nume_pre);
													sot_sotie2.setText(Nume_pre);
													Data_civ = rs10.getString(11);						 		
													format_Converter(Data_civ);
													Casute[23].setText(f);;Data_civ = f;
													Data_rel = rs10.getString(12);						 		
													format_Converter(Data_rel);
													Casute[24].setText(f);Data_rel = f;
													Cult_rel = rs10.getString(4);
													if (!Cult_rel.equals("")){
														Casute[25].setText(Cult_rel);
													} else { Casute[25].setText("-");}
													Data_nas_so_sotie = rsx.getString(5);						 		
													format_Converter(Data_nas_so_sotie);
													Casute[26].setText(f);Data_nas_so_sotie = f;
													Frecv_so_sotie = rs10.getString(5);
													Combo[1].setSelectedItem(Frecv_so_sotie);
													Membru_familie.setText("Soţul este înregistrat ca membru în biserică!");
													membru_familie.repaint();
	
											}   
											
				 			}else { //Daca nu are index
										Nume_pre = (rs10.getString(2)+ " "+rs10.getString(15));
										Casute[22].setText(Nume_pre);
										Data_civ = rs10.getString(11);						 		
										format_Converter(Data_civ);
										Casute[23].setText(f);;Data_civ = f;
										Data_rel = rs10.getString(12);						 		
										format_Converter(Data_rel);
										Casute[24].setText(f);Data_rel = f;
										Cult_rel = rs10.getString(4);
										if (!Cult_rel.equals("")){
											Casute[25].setText(Cult_rel);
										} else { Casute[25].setText("-");}
										Data_nas_so_sotie = rs10.getString(17);						 		
										Casute[26].setText(Data_nas_so_sotie);
										Frecv_so_sotie = rs10.getString(5);
										Combo[1].setSelectedItem(Frecv_so_sotie);
										Membru_familie.setText("Soţul nu este înregistrat ca membru în biserică!");
										membru_familie.repaint();
	
				  		 			}
				 				}
			  		 		}
		  		 	}if (con10 != null){ stmt3x.close(); } 
		  		 	rs10.close();
		  		 	con10.close();
				      }
		  		 	catch(Exception e){
		  		 	 //Do nothing			
					}
			   }
		// yyyy-MM-dd -> dd.MM.yyyy
		public void format_Converter(String data){
            String an, cc, luna;
			an = data.substring(0, 4);
			luna = data.substring(5, 7);
			cc = data.substring(8, 10);
			f = (cc+"."+luna+"."+an);
		}
		
		
		
		/**
		 * Puts the shared Selectii row back to empty names, Sexul '3', Vârsta '0' and spouse index
		 * '0'.
		 */
		public   void Resetare(String numeBiserica) {

			try{
				// MySQL JDBC
				Class.forName("com.mysql.jdbc.Driver").newInstance( );
				con6 = null;
				rs63 = null;
			 	con6 = DriverManager.getConnection ("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8",
			 			 decrypt13, 
			 			 decrypt23);
			 	stmt6 = con6.createStatement();
				stmt6.executeUpdate("UPDATE `"+numeBaza(numeBiserica)+"`.`Selectii`SET `Numele` = '', `Prenumele` = '',"
							+ "`Sexul` = '3', `Vârsta` = '0',`index soţ/soţie` = '0' WHERE `Selectii`.`index` = '1'");
	
		  	 if (rs63 != null){ rs63.close(); }
				 
			 con6.close();
	
			 		}
			 catch(Exception e){
			 		System.err.println("Exception: " + e.getMessage());
  		}
	}


	/**
	 * Runs only for a married person. The spouse's member number must be read from Familii before
	 * that family row is deleted at the end, because the row is the only link between the two.
	 */
	public void ModificaPersoanaDecedata(JTable table, int Rind) {
		
		if (Combo[11].getSelectedItem().toString().equals("căsătorit(ă)")){
			String indexSotie= "";
			try{
				// MySQL JDBC
				Class.forName("com.mysql.jdbc.Driver").newInstance( );
				con1 = null;
				con2 = null;
				rs = null;
			 	con1 = DriverManager.getConnection ("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8",
			 			 decrypt13, 
			 			 decrypt23);
			 	 stmt = con1.createStatement();
			 	 stmt2 = con1.createStatement();
			 	// For a man the partner is the wife, so the wife's column is read. Otherwise the
			 	// husband's column is read.
			 	if (Combo[0].getSelectedItem().toString().equals("Bărbat")){
			 			if (con1 != null){
			 			PreparedStatement psFam = con1.prepareStatement("SELECT `Familii`.`Numărul fişei de membru a soţiei` FROM `"+numeBaza(numeBiserica)+"`.`Familii` WHERE `index` = ?");
			 			psFam.setString(1, indexFamilie);
			 			rs = psFam.executeQuery();}
			 	}else{ if (con1 != null){
					 		PreparedStatement psFam = con1.prepareStatement("SELECT `Familii`.`Numărul fişei de membru a soţului` FROM `"+numeBaza(numeBiserica)+"`.`Familii` WHERE `index` = ?");
					 		psFam.setString(1, indexFamilie);
					 		rs = psFam.executeQuery();}
			 	}	 	
			 				// If no family row matches, indexSotie stays "" and the two spouse
			 				// updates below look for index ''.
			 				while (rs.next ()){							
									indexSotie =  rs.getString(1);
			 				}
				// The surviving spouse is marked widowed and detached from the family. The person
				// being edited is marked not married and detached too.
				executaActualizare(con1, "UPDATE `"+numeBaza(numeBiserica)+"`.`Persoane`SET `Starea civilă` = 'văduv(ă)' WHERE `Persoane`.`index` = ?", indexSotie);
				executaActualizare(con1, "UPDATE `"+numeBaza(numeBiserica)+"`.`Persoane`SET `index_Familii` = '0' WHERE `Persoane`.`index` = ?", indexSotie);
				executaActualizare(con1, "UPDATE `"+numeBaza(numeBiserica)+"`.`Persoane`SET `Starea civilă` = 'necăsătorit(ă)'"
						 		+ " WHERE `Persoane`.`index` = ?", index_Persoana);
				executaActualizare(con1, "UPDATE `"+numeBaza(numeBiserica)+"`.`Persoane`SET `index_Familii` = '0'"
				 		+ " WHERE `Persoane`.`index` = ?", index_Persoana);
				executaActualizare(con1, "DELETE FROM `"+numeBaza(numeBiserica)+"`.`Familii` WHERE `Familii`.`index` = ?", indexFamilie);
				rs.close();
				con1.close();
				if (con2 != null){ con2.close(); }
	
					 		}
					 catch(Exception e){
					 		System.err.println("Exception: " + e.getMessage());
		  		}
		}
	}
	
	 /**
	  * Runs only when the form no longer says married. It detaches the partner recorded in the
	  * family row from that family but keeps the Familii row.
	  */
	 public void CorectareStareCivila() {
		if (!Combo[11].getSelectedItem().toString().equals("căsătorit(ă)")){
			String indexSotie= "";
			try{
				// MySQL JDBC
				Class.forName("com.mysql.jdbc.Driver").newInstance( );
				con1 = null;
				con2 = null;
				rs = null;
			 	con1 = DriverManager.getConnection ("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8",
			 			 decrypt13, 
			 			 decrypt23);
			 	 stmt = con1.createStatement();
			 	 stmt2 = con1.createStatement();
			 	if (Combo[0].getSelectedItem().toString().equals("Bărbat")){
			 			if (con1 != null){
			 			PreparedStatement psFam = con1.prepareStatement("SELECT `Familii`.`Numărul fişei de membru a soţiei` FROM `"+numeBaza(numeBiserica)+"`.`Familii` WHERE `index` = ?");
			 			psFam.setString(1, indexFamilie);
			 			rs = psFam.executeQuery();}
			 	}else{ if (con1 != null){
					 		PreparedStatement psFam = con1.prepareStatement("SELECT `Familii`.`Numărul fişei de membru a soţului` FROM `"+numeBaza(numeBiserica)+"`.`Familii` WHERE `index` = ?");
					 		psFam.setString(1, indexFamilie);
					 		rs = psFam.executeQuery();}
			 	}	 	
			 				while (rs.next ()){								
								indexSotie =  rs.getString(1);
			 				}
			 					// An empty value means no family row matched, so there is no
			 					// partner to update.
			 					if (!(indexSotie.equals(""))){
									executaActualizare(con1, "UPDATE `"+numeBaza(numeBiserica)+"`.`Persoane`SET `index_Familii` = '0' WHERE `Persoane`.`index` = ?", indexSotie);
			 					}
			 					rs.close();
									con1.close();
									if (con2 != null){ con2.close(); }
						}catch(Exception e){
						System.err.println("Exception: " + e.getMessage());
						}
				}
		 }
			
			/**
			 * Returns "Nume Prenume" of the last matching person. It returns "" when there is no
			 * match or when any error occurs.
			 */
			public String ObtineSotSotie1 (String indexSot) {
			String NumePrenumeSot1 = "";
			try{
				// MySQL JDBC
				Class.forName("com.mysql.jdbc.Driver").newInstance( );
				con1 = null;
				rs = null;
			 	con1 = DriverManager.getConnection ("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8",
			 			 decrypt13, 
			 			 decrypt23);
			 	 stmt = con1.createStatement();
				if (con1 != null){
					 	PreparedStatement psSot = con1.prepareStatement("SELECT `Persoane`.`Nume`, `Persoane`.`Prenume` FROM `"+numeBaza(numeBiserica)+"`.`Persoane` WHERE `index` = ?");
					 	psSot.setString(1, indexSot);
					 	rs = psSot.executeQuery();}
						while (rs.next ()){							
							NumePrenumeSot1 = (rs.getString(1)+ " "+rs.getString(2));
							System.out.println("Nume Prenume Sot membru: "+NumePrenumeSot1);
						}
						rs.close();
							con1.close();

					 		}
					 catch(Exception e){
					 		System.err.println("Exception: " + e.getMessage());
		  		}
			return NumePrenumeSot1;

		}
			
			/**
			 * Detaches the person from the family first, then deletes the family row. Always
			 * returns "".
			 */
			public String ModificaIndexFamilie (String index, String indexFamilie){
				String NumePrenumeSot1 = "";
				try{
					// MySQL JDBC
					Class.forName("com.mysql.jdbc.Driver").newInstance( );
					con1 = null;
					rs = null;
				 	con1 = DriverManager.getConnection ("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8",
				 			 	decrypt13,  decrypt23);
				 	stmt = con1.createStatement();
					if (con1 != null){
						// The person update runs only when a connection was obtained. The delete
						// below runs in any case.
						executaActualizare(con1, "UPDATE `"+numeBaza(numeBiserica)+"`.`Persoane`SET `index_Familii` = '0'" 
								 		+ "  WHERE `Persoane`.`index` = ?", index);
					
					}
					executaActualizare(con1, "DELETE FROM `"+numeBaza(numeBiserica)+"`.`Familii` WHERE `Familii`.`index` = ?", indexFamilie);

						con1.close();

					 		}
					 catch(Exception e){
					 		System.err.println("Exception: " + e.getMessage());
		  		}
				return NumePrenumeSot1;
				
		}
}
