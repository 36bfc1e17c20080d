/*
 * Shows a modal MySQL login dialog. On submit it checks the credentials against the local server,
 * creates the application database, its tables and the biblia_cornilescu database when they are
 * absent, and starts a mysql client import of a Bible dump when that database has no verses. The
 * credentials pass through SimpleStringCipher.encrypt into the mysql_user file under the
 * CalePartitie base path. autentifica_din_fiser, panou_principal and change_user later read that
 * file back and decrypt it instead of using the dialog fields. After login, panou_principal fills
 * the dashboard panels with the verse whose line number data_curenta stores for the day, and with
 * birthday notices from Rapoarte.
 */
package pachet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.Scanner;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

public class Acces_mysql {

	/**
	 * Report helper recreated by each panou_principal call; it supplies the church names, the
	 * current month and year, and the birthday result set.
	 */
	public Rapoarte raportul;
	/**
	 * Each path helper is recreated just before use, and only its Partitia1 value is read, as the
	 * base directory that holds .Evidenta_biserici.
	 */
	public CalePartitie partitia;
	public CalePartitie partitia2;
	public CalePartitie partitia3;
	public CalePartitie partitia4;

	/**
	 * Set false at the start of autentifica_din_fiser. It turns true once that method's setup
	 * finishes, or as soon as the application database is found to exist.
	 */
	public boolean xx;
	/**
	 * True when the fetched verse text contained the marker span, which turns the dashboard text
	 * red.
	 */
	public boolean exista_continut;

	public Biserica_test Inserare_biserica; 
	public Connection test1;
	public Connection test2;

	/**
	 * Connection and statement used by buton_text for the update that resets parola2 after login.
	 */
	public Connection con6x;
	public ResultSet rs6x;
	public Statement stmt6x;


	public Statement baza_test1;
	public Statement baza_test2;


	/**
	 * Depending on which method ran last, these hold either the cipher output of the login name
	 * and password (buton_text) or the plain values decrypted from the credentials file.
	 */
	public String decrypt1;
	public String decrypt2;
	public String crypt1;
	public String crypt2;
	/**
	 * Plain password and user name taken from the dialog fields on the last submit.
	 */
	public String parola;
	public String utilizator;
	/**
	 * Photo path rebuilt by change_user with the current system user name in its third segment.
	 */
	public String cale_modificata;
	/**
	 * All church names read by change_user, in table index order; a counting pass sizes the array
	 * first.
	 */
	public String nume_biserici[];
	/**
	 * Path segments from splitting on '/'; change_user first splits the credentials path, then
	 * each photo path.
	 */
	public String between[];
	/**
	 * Login dialog; rutina_acces disposes it as soon as a connection opens, which ends the modal
	 * setVisible in accesare_baza_date.
	 */
	public JDialog f;
	public JButton autentifica;
	public JPasswordField passwordField;
	public JTextField userNameField;
	public JDialog fram;


	/**
	 * System user name from the user.name property; change_user compares photo paths against it.
	 */
	public String computername;

	/**
	 * Status of the last file-based login: buton_text resets it to 0, autentifica_din_fiser sets 1
	 * on success and 0 on an exception in its setup, and change_user sets 0 on failure.
	 */
	public int i;
	/**
	 * Raw lines read from the credentials file before decryption.
	 */
	public String user1;
	public String pass1;
	/**
	 * Statements reassigned by each setup method; stmt, stmtx and stmtx2 come from the first
	 * connection, stmtx3 to stmtx5 from the second.
	 */
	public Statement stmt;
	public Statement stmtx;
	public Statement stmtx2;
	public Statement stmtx3;
	public Statement stmtx4;
	public Statement stmtx5;
	public Statement stmt2;
	/**
	 * Gate for the Bible import: it is cleared just before a mysql client process starts, so later
	 * checks skip the launch until accesare_baza_date or autentifica_din_fiser sets it true again.
	 */
	public boolean acces;


	/**
	 * Builds the login dialog with absolute positions (null layout) and shows it. Because the
	 * dialog is application modal, setVisible blocks until rutina_acces disposes it or the window
	 * closes. The panels and labels are captured by the listeners and handed to buton_text on
	 * submit.
	 */
	public void accesare_baza_date(final JLabel pornire2, final JDesktopPane pane, final JScrollPane Scroll, final JScrollPane Scroll2, final JPanel panel_onomastici, JLabel[] membri_onomastica, final JPanel panel_versete, final JPanel panel_versete2, final JLabel Utilizator) {
		
		// A new dialog clears the rewritten photo path and re-arms the one-time Bible import.
		cale_modificata = "";
		acces = true;
		f = new JDialog();
		f.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		f.setTitle("Autentificare mysql");
		f.setLayout(null);

		JLabel label = new JLabel("Utilizator:", JLabel.RIGHT);
		label.setSize(100, 30);
		label.setLocation(5, 70);

		JLabel label2 = new JLabel("Parola:", JLabel.RIGHT);

		JLabel titlu = new JLabel("AUTENTIFICARE");
		titlu.setFont(new Font("BOLD", Font.BOLD, 18));
		titlu.setLocation(70, 30);
		titlu.setSize(250, 20);

		label2.setLocation(5, 100);
		label2.setSize(100, 30);

		userNameField = new JTextField(20);
		userNameField.setSize(160, 30);
		userNameField.setLocation(130, 70);

		passwordField = new JPasswordField();
		passwordField.setLocation(130, 100);
		passwordField.setSize(160, 30);
		

		autentifica = new JButton("Autentific\u0103-m\u0103");
		autentifica.setLocation(75, 200);
		autentifica.setSize(150, 30);

		// One listener serves both fields. Only the pressed event matches the comparison below, so
		// one Enter stroke submits once: released events get a different suffix, and typed events
		// report no key code.
		KeyListener keyListener = new KeyListener() {

			public void keyPressed(KeyEvent keyEvent) {
				printIt("Pressed", keyEvent);
			}

			public void keyReleased(KeyEvent keyEvent2){
				printIt("Released", keyEvent2);
			}

			public void keyTyped(KeyEvent keyEvent2){
				printIt("Typed", keyEvent2);
			}

			// Enter in either field triggers the login
			private void printIt(String title, KeyEvent keyEvent){
				int keyCode = keyEvent.getKeyCode();
				String keyText = KeyEvent.getKeyText(keyCode);
				// The suffix ties the match to the event kind; Enter pressed gives "Enter Pressed"
				// while Enter released gives "Enter Released".
				keyText += " " + title;				
				if (keyText.toString().equals("Enter Pressed")){
					buton_text(panel_onomastici, panel_versete, panel_versete2, pornire2, Scroll, Scroll2, pane, Utilizator);				
				}

			}
		};	

		passwordField.addKeyListener(keyListener);	
		userNameField.addKeyListener(keyListener);	

		// The button path also copies the typed user name into the label once buton_text returns.
		autentifica.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {

				buton_text(panel_onomastici, panel_versete, panel_versete2, pornire2, Scroll, Scroll2, pane, Utilizator);
				Utilizator.setText(utilizator);


			}
		});

		// Closing the login dialog ends the whole application rather than continuing without a
		// database.
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		f.add(autentifica);
		f.add(label);
		f.add(userNameField);
		f.add(label2);
		f.add(passwordField);
		f.add(titlu);
		f.setResizable(false);
		f.pack();
		f.setLocation(400, 100);
		f.setSize(300, 300);
		f.setVisible(true);


	}
	
	/**
	 * Runs the login in order. rutina_acces checks the typed credentials and prepares the
	 * databases, the encrypted pair is written to the credentials file, autentifica_din_fiser
	 * reads that file back and repeats the checks, and only then is the application database
	 * opened and the dashboard built. rutina_acces reports its own failures in a dialog and
	 * returns normally, so the later steps still run after it. An exception that reaches the catch
	 * here is printed and skips the remaining steps.
	 */
	public void buton_text(JPanel panel_onomastici, JPanel panel_versete, JPanel panel_versete2, JLabel pornire2, JScrollPane Scroll, JScrollPane Scroll2, JDesktopPane pane, JLabel Utilizator){
        
		 try{
			
			char pass[] = passwordField.getPassword();
		    parola = new String(pass);
			utilizator = userNameField.getText();
			// Cleared before the checks; autentifica_din_fiser sets it to 1 once the stored
			// credentials work.
			i = 0;
	
			rutina_acces(parola, utilizator);
			// The file format is two lines, user first and password second, which is the order
			// every reader of mysql_user expects.
			decrypt1 = SimpleStringCipher.encrypt(utilizator);
			decrypt2 = SimpleStringCipher.encrypt(parola);
	
			partitia = new CalePartitie();
			partitia.Partitia();
	
				// Loads and instantiates the MySQL driver class, which registers it with
				// DriverManager before the first getConnection.
				Class.forName("com.mysql.jdbc.Driver").newInstance();
				con6x = null;
				rs6x = null;
	
	
				try{
	
					computername=System.getProperty("user.name");
					// Overwrites the credentials file in the .Evidenta_biserici directory. A write
					// failure is ignored, and the later reads then see whatever the file held
					// before, if anything.
					BufferedWriter out = new BufferedWriter(new FileWriter(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
					out.write(decrypt1);
					out.newLine();
					out.write(decrypt2);
					out.close();
				}
				catch (IOException ex) { }
	
	
				Utilizator.setText(utilizator);
				// Must follow the file write, since it logs in with the decrypted contents of that
				// file rather than the dialog fields.
				autentifica_din_fiser(Utilizator);
				con6x = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", utilizator, parola);
				stmt6x = con6x.createStatement();

				// Resets parola2 on the single control row ind 1, and pornire2 is set to "0" to
				// match.
				stmt6x.executeUpdate("UPDATE `eviden\u0163\u0103_biserici`.`data_curenta` SET `parola2` = '0' WHERE `data_curenta`.`ind` = '1'");
				pornire2.setText("0");
	
	
				panou_principal(panel_onomastici, panel_versete, panel_versete2, Scroll, Scroll2, pane, Utilizator);
	
				// rs6x is never assigned on this path, so only the connection is actually closed.
				if (con6x != null) {
					if (rs6x != null) {
						rs6x.close();
					}
					con6x.close();
				}


		 }
		 catch (Exception e)
		 {
			 System.out.println (e.getMessage());
		 }		     
		
	}

	// Dashboard: verse of the day and this month's birthdays of the current church
	public void panou_principal(JPanel panel_onomastici, JPanel panel_versete, JPanel panel_versete2, JScrollPane Scroll, JScrollPane Scroll2, JDesktopPane pane, JLabel Utilizator){
				// Reads the credentials file and fetches today's verse into panel_versete and
				// panel_versete2, then lists birthdays in panel_onomastici. panel_onomastici may
				// be null, in which case only the verse panels and the Rapoarte lookups run. The
				// verse part sits in one try block, so a failure there skips the rest of the verse
				// display but not the birthday list.
				partitia = new CalePartitie();
				partitia.Partitia();
				// Panels are emptied first, so a repeated call replaces the dashboard instead of
				// appending to it.
				if (panel_onomastici != null) panel_onomastici.removeAll();
				panel_versete2.removeAll();
				raportul = new Rapoarte();
	
	
				panel_versete.removeAll();
	
				BufferedReader in = null;
	
				String versetul = ""; 
				String referinte_verset = "";
				String numar_random = "";
				try
				{
				
					computername=System.getProperty("user.name");
		
	
					String line = "";
	
					in =new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
					// The file must hold at least two lines; a missing line makes toString fail,
					// and the catch below then skips the verse section.
					String user = in.readLine().toString();
					String pass2 = in.readLine().toString();
					in.close();
	
	
					
					String	decrypt1 = SimpleStringCipher.decrypt(user);
					String	decrypt2 = SimpleStringCipher.decrypt(pass2);
	
					
					Class.forName("com.mysql.jdbc.Driver").newInstance();
					Connection con11 = null;
					ResultSet rs11 = null;
					Connection con12 = null;
					ResultSet rs12 = null;
					
					
					// Both connections use the decrypted pair from the file. Both statements are
					// created on con11, and con12 is only opened and closed.
					con11 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
					Statement stmt11 = con11.createStatement();
	
					con12 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
					Statement stmt12 = con11.createStatement();
		  	
	
		  	  	// line number of today's verse in the verse list
		  	  	rs11 = stmt11.executeQuery("SELECT `nr_linie`  FROM `eviden\u0163\u0103_biserici`.`data_curenta`  WHERE `data_curenta`.`ind` LIKE '1'");
		  	  	// Keeps the last value if several rows match. With no row, numar_random stays
		  	  	// empty and parseInt below throws, which skips the verse.
		  	  	while (rs11.next())
		  	  	{
		  	  		numar_random = rs11.getString(1);
		  	  	}
		     
	
		  	  	int numarul = Integer.parseInt(numar_random);
		     
		     
		  	  	try
		  	  	{
		  	  		FileReader fr = new FileReader(partitia.Partitia1+"/.Evidenta_biserici/librarii/versete");
		  	  		BufferedReader br = new BufferedReader(fr);
	
		  	  		// Lines before numarul are read and discarded, so the line at that 1-based
		  	  		// position ends up in line; for example, numarul 3 discards two lines and
		  	  		// keeps the third. A read error leaves line empty.
		  	  		for (int lineNo = 1; lineNo <= numarul; lineNo++)
		  	  		{
		  	  			if (lineNo == numarul)
		  	  			{
		  	  				line = br.readLine();       
		  	  			}
		  	  			else
		  	  			{
		  	  				br.readLine(); 
		  	  			}
		  	  		}
		  	  	}
		  	  	catch (IOException ex) { }
	
	
		     
		     
		  	  	// An empty line leaves versetul and referinte_verset empty, so the labels below
		  	  	// show blank text.
		  	  	if (line.equals(""))
		  	  	{
		     
		  	  	}
		  	  	else
		  	  	{      


		  	  		// The text of the chosen verses-file line is used as the Bible row id.
		  	  		rs12 = stmt12.executeQuery("SELECT `carte`, `capitol`, `verset`, `text`  FROM `biblia_cornilescu`.`biblia`  WHERE `biblia`.`id` LIKE '"+line+"'");
		  	  		
		  	  		
	
		  	  		String continut = "<span class='Isus'>";
		  	  		exista_continut = false;
		  	  		while (rs12.next())
		  	  		{
		  	  			// Leading spaces indent the verse in the text pane; if several rows match,
		  	  			// the last one wins.
		  	  			versetul = "      " + rs12.getString(4);	     

		  	  			
		  	  			// verses with the marked words are shown in red
		  	  			if(versetul.toLowerCase().contains(continut.toLowerCase())){ 
		  	  				
		  	  				exista_continut = true;
		  	  				
		  	  			}
		  	  			
		  	  			
		  	  			// The marker and closing tags are stripped after the check, so the pane
		  	  			// shows plain text and only the colour carries the mark.
		  	  			versetul = versetul.replace(continut, "");
		  	  			versetul = versetul.replace("</span>", "");
		  	  			
		  	  			// The reference reads as book, chapter, a colon, then verse; a row with
		  	  			// chapter 3 and verse 16 gives "<book> 3: 16".
		  	  			referinte_verset= "       " + rs12.getString(1) + " " + rs12.getString(2) + ": " + rs12.getString(3);
		  	  		}
	
		  	  		System.out.println("VERSETUL: "+versetul+" REFERINTE "+referinte_verset);
		  	  	}
	
	
				// Connections close before the Swing components are built, since the strings
				// already hold what the display needs.
				con11.close();
				con12.close();
	
				JLabel versetul_zilei = new JLabel("                             Versetul zilei");
				versetul_zilei.setFont(new Font("Serif", Font.BOLD, 18));
				versetul_zilei.setForeground(Color.red);
				JLabel referinta_verset = new JLabel(referinte_verset);
				referinta_verset.setFont(new Font("Serif", Font.BOLD, 17));
				referinta_verset.setForeground(Color.blue);
	
				panel_versete.add(Box.createVerticalStrut(5));
				panel_versete.add(versetul_zilei);
				panel_versete.add(Box.createVerticalStrut(15));
				panel_versete.add(referinta_verset);
				panel_versete.add(Box.createVerticalStrut(15));
	
	
				JTextPane TextArea = new JTextPane(); 
				
				TextArea.setText(versetul);
				TextArea.setSize(394, 162);
				TextArea.setLocation(0,0);
				TextArea.setFont(new Font("Serif", Font.BOLD, 17));
				if(exista_continut)TextArea.setForeground(Color.red);
				TextArea.setEditable(false);
				TextArea.setBackground(Color.getHSBColor(21, 17, 186));
	
				panel_versete2.add(TextArea);
	
	
				panel_versete.add(panel_versete2);
				// Scroll2 is added to the desktop pane on every call, and the repaint shows the
				// new content.
				pane.add(Scroll2);
				Scroll2.repaint();
	  	  
				} catch (Exception ex) {
					// On failure only the file reader is closed here.
					try{if(in!=null)in.close();}catch(IOException e){}
				}

	     
				// cleared as every report does: a failed lookup leaves them as they were
				raportul.biserica = "";
				raportul.optional = "";
				// Fills raportul.biserica and raportul.optional from the base path; the rest of
				// the method reads both.
				raportul.denumire_biserica(partitia.Partitia1);
				
	     
				if (panel_onomastici != null){
					panel_onomastici.setLayout(new BoxLayout(panel_onomastici, BoxLayout.Y_AXIS));
				}
				JPanel panel_onomastici2 = new JPanel();
				panel_onomastici2.setLayout(new BoxLayout(panel_onomastici2, BoxLayout.Y_AXIS));
				JPanel panxxxx = new JPanel();
				panxxxx.setLayout(null);
				panxxxx.setSize(360, 40);
				panxxxx.setLocation(10, 10);
	
				Scroll.setBounds(20,40,550,500);
				Scroll.setVisible(true);
				Scroll.setEnabled(false);
	
				String numele_Bisericii = raportul.biserica;
	
	
	
				// The optional name replaces the main one only when it differs from it and is not
				// empty; biserica "A" with optional "" still shows "A".
				if(!raportul.biserica.equals(raportul.optional)){
	
					if(!"".equals(raportul.optional)){
						numele_Bisericii = raportul.optional;
					}
				}
	
	
				JLabel lab1 = new JLabel("      Biserica principal\u0103: "+numele_Bisericii);
	
				lab1.setForeground(Color.red);
				lab1.setFont(new Font("Serif", Font.BOLD, 15));
	
	
				JLabel user = new JLabel("      Utilizatorul actual: "+Utilizator.getText());
	
				user.setForeground(Color.red);
				user.setFont(new Font("Serif", Font.BOLD, 15));
				
				if (panel_onomastici != null){
					panel_onomastici.add(Box.createVerticalStrut(10));
				}
				if (panel_onomastici != null){
					panel_onomastici.add(lab1);
					panel_onomastici.add(user);
				}
				if (panel_onomastici != null){
					panel_onomastici.add(Box.createVerticalStrut(15));
				}
				
	
				// This first result is used only to count rows with last() and getRow(). A
				// SQLException from that step lands in the catch at the end, and then no birthdays
				// are listed.
				ResultSet rezultat = raportul.rutina_Onomastica(raportul.biserica, partitia.Partitia1);
	
				boolean adauga_s = true;
				String numele_lunii_curente = "";
	
	
				// Month numbers "1" to "12" map to names; any other string leaves the name empty
				// in the heading.
				if (raportul.numarul_Lunii.equals("1"))
					numele_lunii_curente = "Ianuarie"; 
				if (raportul.numarul_Lunii.equals("2"))
					numele_lunii_curente = "Februarie"; 
				if (raportul.numarul_Lunii.equals("3"))
					numele_lunii_curente = "Martie"; 
				if (raportul.numarul_Lunii.equals("4"))
					numele_lunii_curente = "Aprilie"; 
				if (raportul.numarul_Lunii.equals("5"))
					numele_lunii_curente = "Mai"; 
				if (raportul.numarul_Lunii.equals("6"))
					numele_lunii_curente = "Iunie"; 
				if (raportul.numarul_Lunii.equals("7"))
					numele_lunii_curente = "Iulie"; 
				if (raportul.numarul_Lunii.equals("8"))
					numele_lunii_curente = "August"; 
				if (raportul.numarul_Lunii.equals("9"))
					numele_lunii_curente = "Septembrie"; 
				if (raportul.numarul_Lunii.equals("10"))
					numele_lunii_curente = "Octombrie"; 
				if (raportul.numarul_Lunii.equals("11"))
					numele_lunii_curente = "Noiembrie"; 
				if (raportul.numarul_Lunii.equals("12"))
					numele_lunii_curente = "Decembrie"; 
	
	
				String pentru_calendar = "";
				String pentru_calendar2 = "";
				JLabel denumire_luna = new JLabel("                                    S\u0103rb\u0103tori\u021bii lunii " + numele_lunii_curente+ " " + raportul.anul_curent + ":");
				denumire_luna.setForeground(Color.BLUE);
				denumire_luna.setFont(new Font("Serif", Font.BOLD, 15));
				denumire_luna.setSize(360, 40);
				denumire_luna.setLocation(10,40);
	
				SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("yyyy.MM.dd");
				java.util.Date data = new java.util.Date();
				StringBuilder data_current = new StringBuilder( dateformatDDMMYYYY.format( data.getTime() ) );
	
				java.util.Date date = new java.util.Date();
				java.util.Date date_nastere = new java.util.Date();
				String str_date2 = "";
				
				String str_date = date.toString();
				
				System.out.println("data curenta " + date);
	
				
			    int year = 0;
				int day = 0;
				
				String zi2 = "";
				String luna2 = "";
				String an2 = "";
	
				Calendar cal = Calendar.getInstance();
				Calendar cal2 = Calendar.getInstance();
				// Set time
				cal.setTime(date);
	
				// Reference instant for the day differences: the current moment, including its
				// time of day.
				long milliseconds1 = cal.getTimeInMillis();
				long milliseconds2 = 0;
				long diff = 0;
				long diffDays = 0;
	
				// Age is this year minus the birth year, whether or not this year's birthday has
				// already passed.
				int an_curent = Integer.parseInt(raportul.anul_curent);
	
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
	
				String an_curent_string= "";
				int an_nasterex = 0;
				int rezultat_diferenta = 0;
				// Local i shadows the field i. It indexes membri_onomastica once per row, while j
				// numbers only the rows that get printed.
				int i = 0;
				int j = 1;
				String ppp;
				try {
					// first pass only counts the rows, then the query is run again
					// null when the birthdays could not be read: none are listed
					if (rezultat != null) rezultat.last();
					// The array is sized by this count, so the second query must return no more
					// rows than the first for membri_onomastica[i] to stay in bounds.
					int numar_onomastici = rezultat != null ? rezultat.getRow() : 0;
					if (raportul.con11 != null) {
						raportul.con11.close();
					}
					rezultat = raportul.rutina_Onomastica(
							raportul.biserica, partitia.Partitia1);
	
					System.out.println("numar de sarbatoriti " + numar_onomastici);
	
					JLabel[] membri_onomastica = new JLabel[numar_onomastici];
	
					while (rezultat != null && rezultat.next()) {
	
						ppp = "";
						date_nastere = rezultat.getDate(3);
						str_date2 = date_nastere.toString();
	
						// The birth date is formatted as yyyy.MM.dd and cut apart: characters 8–10
						// give the day, 5–7 the month and 0–4 the year. Day and month are then
						// placed in the current year, as pentru_calendar for the distance and as
						// dd.MM.yyyy for display.
						an_curent_string = sdf.format(rezultat.getDate(3))
								.toString();
						zi2 = an_curent_string.substring(8, 10);
						luna2 = an_curent_string.substring(5, 7);
						an_curent_string = an_curent_string.substring(0, 4);
						pentru_calendar = raportul.anul_curent + "." + luna2 + "."+ zi2;
						pentru_calendar2 = zi2 + "." + luna2 + "."+ raportul.anul_curent;
	
						try {
							// The parsed date is midnight of the birthday in this year; if parsing
							// fails, date_nastere keeps the original birth date.
							date_nastere = sdf.parse(pentru_calendar);
						} catch (ParseException e) {
						}
	
	
						cal2.setTime(date_nastere);
	
						milliseconds2 = cal2.getTimeInMillis();
	
						diff = milliseconds2 - milliseconds1;
	
						// Whole days from now to this year's birthday, truncated toward zero. A
						// birthday three days ahead, seen at 10:00, is 2 days and 14 hours away,
						// so the result is 2; the +1 below makes it 3, the count shown in the
						// "peste" line.
						diffDays = diff / (24 * 60 * 60 * 1000);
	
						an_nasterex = Integer.parseInt(an_curent_string);
	
						rezultat_diferenta = an_curent - (an_nasterex);
	
						if (adauga_s){
							if (panel_onomastici != null){
								panel_onomastici.add(denumire_luna);
								panel_onomastici.add(Box.createVerticalStrut(5));
							}
	
						}
	
	
						adauga_s = false;
	
						diffDays+=1;
	
	
						System.out.println("Rezultate: "+rezultat_diferenta+" "+diffDays);
	
						// Future birthdays more than one day out; rezultat_diferenta > 0 drops
						// anyone born in the current year.
						if ((rezultat_diferenta) > 0 && (diffDays) > 1) {
							ppp=" "+j+".  "+rezultat.getString(1)+" "+rezultat.getString(2)+" \u00eempline\u0219te peste "+diffDays+" zile ("+pentru_calendar2+")  -  "+rezultat_diferenta+" ani";
	
	
							membri_onomastica[i] = new JLabel(ppp);
	
							membri_onomastica[i].setFont(new Font("Serif", Font.BOLD, 15));
							if (panel_onomastici != null){
								panel_onomastici.add(membri_onomastica[i]);
							}
							j++;
						}
	
						year = cal.get(Calendar.YEAR);
						day = cal.get(Calendar.DAY_OF_MONTH);
						// Built from the birth year and month with today's day of month, so it
						// equals str_date2 exactly when the birth day of month matches today's.
						str_date = an_curent_string+"-"+luna2+"-"+String.format("%02d", day);
	
						System.out.println("Date egale: "+str_date+" "+ str_date2);
	
						// Tomorrow case. At 10:00 a birthday tomorrow is 14 hours away, giving 0 +
						// 1 = 1; a birthday today is 10 hours past, which also gives 0 + 1 = 1,
						// and the date check tells the two apart.
						if ((rezultat_diferenta) > 0
								&& (diffDays) == 1
								&& !str_date.equals(str_date2)) {
	
							ppp = " "+j+".  " + rezultat.getString(1) + " " + rezultat.getString(2) + " \u00eempline\u0219te m\u00e2ine ("+pentru_calendar2+")  -  "+ rezultat_diferenta + " ani";
	
	
							membri_onomastica[i] = new JLabel(ppp);
	
							membri_onomastica[i].setFont(new Font("Serif", Font.BOLD, 15));
							if (panel_onomastici != null){
								panel_onomastici.add(membri_onomastica[i]);
							}
							j++;
						}
	
						// Back to the truncated count, so 0 now means less than one day either
						// side of now.
						diffDays-=1;
	
	
						// Today case: count 0 and a matching day of month. Past birthdays give
						// negative counts and match none of the three cases, so they are not
						// listed.
						if ((rezultat_diferenta) > 0 && (diffDays == 0)
								&& str_date.equals(str_date2)) {
							ppp = " "+j+".  " + rezultat.getString(1) + " " + rezultat.getString(2) + " a \u00eemplinit ast\u0103zi "+ rezultat_diferenta+ " ani. La mul\u021bi ani!";
	
							membri_onomastica[i] = new JLabel(ppp);
	
							membri_onomastica[i].setFont(new Font("Serif", Font.BOLD, 15));
							membri_onomastica[i].setForeground(Color.red);
							if (panel_onomastici != null){
								panel_onomastici.add(membri_onomastica[i]);
							}
							j++;
						}
	
						i++;
	
					}
	
					
					if (panel_onomastici != null){
						panel_onomastici.repaint();
						panel_onomastici.validate();
					}
	
					// The birthday scroll pane joins the desktop only when there is a panel to
					// show.
					if (panel_onomastici != null){
						pane.add(Scroll);
					}
					if (raportul.con11 != null) {
						raportul.con11.close();
					}
				}
	
				catch (SQLException e) {
				}
	}


	/**
	 * Checks the typed credentials against the mysql system database and brings the server to the
	 * state the application needs. That means the application database with its biserici and
	 * index_biserica tables, the biblia_cornilescu database with verses, and a data_curenta row
	 * for today. Success ends with a modal confirmation dialog, while any exception shows a
	 * failure dialog instead; the method returns normally in both cases.
	 */
	public void rutina_acces(String pass, String user){

		Connection con = null;
		Connection con2 = null;

		partitia2 = new CalePartitie();
		partitia2.Partitia();




		try{

			System.out.println("Se executa aceasta linie");
			Class.forName("com.mysql.jdbc.Driver").newInstance();
			// Two connections: statements for the database and Bible checks come from con, and
			// those for data_curenta come from con2.
			con = DriverManager.getConnection("jdbc:mysql://localhost/mysql?characterEncoding=UTF-8", user, pass);
			con2 = DriverManager.getConnection("jdbc:mysql://localhost/mysql?characterEncoding=UTF-8", user, pass);
			System.out.println("Se executa aceasta linie2");


			// Disposing the login dialog here ends the modal wait in accesare_baza_date once the
			// credentials are known to work.
			if(!con.isClosed()) f.dispose();

			stmt = null;
			stmtx = null;
			stmtx2 = null;
			ResultSet rs = null;
			ResultSet vdcc = null;
			ResultSet vdcc2 = null;
			ResultSet vdcc3 = null;
			ResultSet vdcc5 = null;
			ResultSet rs2 = null;
			ResultSet data_obtinuta = null;
			stmt = con.createStatement();
			stmtx = con.createStatement();
			stmtx2 = con.createStatement();
			stmtx3 = con2.createStatement();
			stmtx4 = con2.createStatement();
			stmtx5 = con2.createStatement();

			SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("yyyy.MM.dd");
			java.util.Date data = new java.util.Date();
			StringBuilder data_curentax = new StringBuilder( dateformatDDMMYYYY.format( data.getTime() ) );

			String datax2 = data_curentax.toString();
			String name = "";
			String baza_biblia = "";
			String tabel_biblia = "";
			int carte = 0;
			String data_c = "";
			String valorile = "";


			// name stays empty when no database matches, which leads to the creation branch.
			rs = stmt.executeQuery("show databases like 'eviden\u0163\u0103_biserici'");
			while (rs.next())
			{
				name = rs.getString(1);
			}     




			if(name.equals("eviden\u0163\u0103_biserici")){
				System.out.println("tabel biblia...."+tabel_biblia);
				System.out.println("Successfully connected to MySQL server using TCP/IP..."+"fisier"+i);
			}
			else
			{



				// Fresh install: creates the database, the church list, and a one-row index table
				// whose value 0 is the LIMIT offset change_user uses to pick the first church.
				stmt.executeUpdate("CREATE DATABASE `eviden\u0163\u0103_biserici` DEFAULT CHARACTER SET utf8 COLLATE utf8_romanian_ci");
				stmt.executeUpdate("CREATE TABLE `eviden\u0163\u0103_biserici`.`biserici` (`index` INT( 5 )NOT NULL AUTO_INCREMENT PRIMARY KEY ,`denumire` VARCHAR( 50 ) NOT NULL, `adresa` VARCHAR( 150 ) NOT NULL ,`optional` VARCHAR( 50 ) NOT NULL,`cultul` VARCHAR( 500 ) NOT NULL) ENGINE = MYISAM");
				stmt.executeUpdate("CREATE TABLE `eviden\u0163\u0103_biserici`.`index_biserica` (`ind` INT( 10 ) NOT NULL AUTO_INCREMENT PRIMARY KEY ,`index` INT( 2 ) NOT NULL) ENGINE = MYISAM");
				stmt.executeUpdate("INSERT INTO `eviden\u0163\u0103_biserici`.`index_biserica` (`ind` , `index`) VALUES (NULL , '0')"); 





			}


			vdcc = stmtx.executeQuery("show databases like 'biblia_cornilescu'");
			while (vdcc.next())
				baza_biblia  = vdcc.getString(1);

			if (baza_biblia.equals("biblia_cornilescu")){
				vdcc2 = stmtx2.executeQuery("show tables from biblia_cornilescu like 'biblia'");
				while (vdcc2.next())
					tabel_biblia  = vdcc2.getString(1);
				// An existing Bible database without the biblia table triggers the import.
				if("".equals(tabel_biblia) && acces){

						// the Bible dump is imported through the mysql client
						try {

							acces = false;
							if(!pass.equals("")){
								// The client starts with the dump file as standard input and is
								// not waited for, so the import runs alongside the rest of this
								// method. Without a password the -p flag is left out, since a bare
								// -p makes the client prompt for one.
								new ProcessBuilder("mysql", "-u"+user, "-p"+pass, "biblia_cornilescu").redirectInput(new File(partitia2.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
							}
							else{
								new ProcessBuilder("mysql", "-u"+user, "biblia_cornilescu").redirectInput(new File(partitia2.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
							}

						}
						catch (IOException eee) { }




				}
				else{
					// A database that has the table but no row with id 1 is treated as empty, and
					// the import runs again.
					vdcc5 = stmtx5.executeQuery("SELECT `id` FROM `biblia_cornilescu`.`biblia` WHERE `id` LIKE '1'");
					while (vdcc5.next())
						carte  = vdcc5.getInt(1);

					
					if(carte==0){
						if (acces){
							try {

								acces = false;
								if(!pass.equals("")){
									new ProcessBuilder("mysql", "-u"+user, "-p"+pass, "biblia_cornilescu").redirectInput(new File(partitia2.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
								}
								else{
									new ProcessBuilder("mysql", "-u"+user, "biblia_cornilescu").redirectInput(new File(partitia2.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
								}

							}
							catch (IOException eee) { }
						}
					}											

				}
			}
			else
			{


				// Missing Bible database: the dump is read into valorile, and the database and an
				// empty biblia table are created. Because tabel_biblia is still empty on this
				// path, the import is launched whenever acces allows.
				valorile = readFile3(partitia2.Partitia1 + "/.Evidenta_biserici/librarii/BibliaVDCC.sql");
				stmtx.executeUpdate("CREATE DATABASE `biblia_cornilescu` DEFAULT CHARACTER SET utf8 COLLATE utf8_romanian_ci");
				stmtx.executeUpdate("CREATE TABLE `biblia_cornilescu`.`biblia` (`id` BIGINT( 20 )NOT NULL AUTO_INCREMENT PRIMARY KEY ,`testament` TINYINT( 3 ) NOT NULL, `carte` VARCHAR( 40 ) NOT NULL ,`capitol` INT( 10 ) NOT NULL, `verset` INT( 10 ) NOT NULL,`text` TEXT NOT NULL) ENGINE = MYISAM");

				if("".equals(tabel_biblia)){
					if (acces){
						try {

							acces = false;
							if(!pass.equals("")){
								new ProcessBuilder("mysql", "-u"+user, "-p"+pass, "biblia_cornilescu").redirectInput(new File(partitia2.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
							}
							else{
								new ProcessBuilder("mysql", "-u"+user, "biblia_cornilescu").redirectInput(new File(partitia2.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
							}

						}
						catch (IOException eee) { }
					}
				}											

			}

			vdcc3 = stmtx3.executeQuery("show tables from eviden\u0163\u0103_biserici like 'data_curenta'");
			while (vdcc3.next())
				data_c  = vdcc3.getString(1);

			if (data_c.equals("data_curenta")){
				java.util.Date comparatie = new java.util.Date();
				boolean adevarat = false;

				// Only the row with ind 1 matters; adevarat records whether it exists.
				data_obtinuta     = stmtx4.executeQuery("SELECT `Data Curent\u0103`  FROM `eviden\u0163\u0103_biserici`.`data_curenta`  WHERE `data_curenta`.`ind` LIKE '1'");
				while (data_obtinuta.next()){
					comparatie = data_obtinuta.getDate(1);
					adevarat = true;
				}

				// Both dates use the same yyyy.MM.dd pattern, so the comparison below is by
				// calendar day and ignores the time.
				StringBuilder o_data = new StringBuilder( dateformatDDMMYYYY.format( comparatie.getTime() ) );
				String data1 = "";
				data1 = o_data.toString();

				System.out.println("Data comparativa: "+data1);

				// a new day picks a new random verse line
				if(!data1.equals(datax2) && adevarat){
					// A new day stores today's date and a fresh random line from 1 to 1329, which
					// panou_principal then reads from the verses file.
					int randomLine = randomNumber(1, 1330);
					stmtx3.executeUpdate("UPDATE `eviden\u0163\u0103_biserici`.`data_curenta`"+
							"SET `ind` = '1', `Data Curent\u0103` = '"+datax2+"', `nr_linie` = '"+randomLine+"'"+
							"WHERE `data_curenta`.`ind` = '1'");
				}

				// Table present but empty: the control row is inserted with both flags 0.
				if(!adevarat){
					int randomLine = randomNumber(1, 1330);
					stmtx3.executeUpdate("INSERT INTO `eviden\u0163\u0103_biserici`.`data_curenta` (`ind` , `Data Curent\u0103`, `nr_linie`, `parola`, `parola2`) VALUES ('1' , '"+datax2+"', '"+randomLine+"', '0', '0')");

				}

			}

			else{

				// Missing table: it is created and seeded with the same control row.
				stmtx3.executeUpdate("CREATE TABLE `eviden\u0163\u0103_biserici`.`data_curenta` (`ind` INT( 5 )NOT NULL AUTO_INCREMENT PRIMARY KEY ,`Data Curent\u0103` DATE NOT NULL, `nr_linie` VARCHAR( 10 ) NOT NULL, `parola` TINYINT( 1 ), `parola2` TINYINT( 1 )) ENGINE = MYISAM");

				int randomLine = randomNumber(1, 1330);
				stmtx3.executeUpdate("INSERT INTO `eviden\u0163\u0103_biserici`.`data_curenta` (`ind` , `Data Curent\u0103`, `nr_linie`, `parola`, `parola2`) VALUES ('1' , '"+datax2+"', '"+randomLine+"', '0', '0')");

			}

			fram = new JDialog();
			fram.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
			fram.setTitle("Conexiune reu\u015fit\u0103!");
			JPanel panx = new JPanel();
			JLabel labelx = new JLabel("Conexiune reu\u015fit\u0103!");
			panx.add(labelx);
			JButton butonx = new JButton("OK");
			butonx.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					fram.dispose();
				}
			});

			
			// Connections close before Biserica_test runs and before the confirmation dialog
			// blocks in setVisible.
			con.close();
			con2.close();




			String biserica_test = "biserica_test";
			Inserare_biserica = new Biserica_test();
			Inserare_biserica.Inserare_biserica(biserica_test);


			fram.add(panx, BorderLayout.NORTH);
			fram.add(butonx, BorderLayout.SOUTH);
			fram.setResizable(false);
			fram.pack();
			fram.setLocation(500, 200);
			fram.setSize(250,90);
			fram.setVisible(true);


		} catch (Exception e1) {

			// If the connection itself failed, f was never disposed, so the login dialog stays up
			// for another attempt.
			JDialog frame = new JDialog();
			frame.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
			frame.setTitle("Conexiune nereu\u015fit\u0103!");
			JPanel panx234 = new JPanel();
			JLabel labelx = new JLabel("Conexiune nereu\u015fit\u0103!");
			panx234.add(labelx);
			JButton butonx = new JButton("OK");
			butonx.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					frame.dispose();
				}
			});



			frame.add(panx234, BorderLayout.NORTH);
			frame.add(butonx, BorderLayout.SOUTH);
			frame.setResizable(false);
			frame.pack();
			frame.setLocation(500, 200);
			frame.setSize(250,90);
			frame.setVisible(true);

			System.err.println("Exceptionx: " + e1.getMessage());
		} finally {
			// In JDBC, closing an already closed connection does nothing, so this repeat close has
			// no effect after the success path.
			try {
				if(con != null)
					con.close();
			} catch (SQLException e) {
			}
		}

	}

	/**
	 * Repeats the setup of rutina_acces without any dialog, using the credentials decrypted from
	 * the mysql_user file. Results are reported through the fields xx and i, and through the
	 * Utilizator label, which shows the decrypted user name. Exceptions in the setup block are
	 * printed and set i to 0.
	 */
	public void autentifica_din_fiser(JLabel Utilizator) throws Exception{

		Connection con = null;
		Connection con2 = null;

		xx = false;
		partitia3 = new CalePartitie();
		partitia3.Partitia();
		try
		{

			computername=System.getProperty("user.name");



			// A read error is ignored, leaving user1 and pass1 with the values from any earlier
			// call.
			BufferedReader in =new BufferedReader(new FileReader(partitia3.Partitia1+"/.Evidenta_biserici/mysql_user"));

			user1 = in.readLine().toString();
			pass1 = in.readLine().toString();
			in.close();
		}
		catch(IOException e){}


		try {
			
			decrypt1 = SimpleStringCipher.decrypt(user1);
			decrypt2 = SimpleStringCipher.decrypt(pass1);

			Class.forName("com.mysql.jdbc.Driver").newInstance();
			con = DriverManager.getConnection("jdbc:mysql://localhost/mysql?characterEncoding=UTF-8", decrypt1, decrypt2);
			con2 = DriverManager.getConnection("jdbc:mysql://localhost/mysql?characterEncoding=UTF-8", decrypt1, decrypt2);
			Utilizator.setText(decrypt1);

			if(!con.isClosed()) stmt = null;
			stmtx = null;
			ResultSet rs = null;
			ResultSet vdcc = null;
			ResultSet vdcc2 = null;
			ResultSet vdcc3 = null;
			ResultSet vdcc5 = null;
			ResultSet rs2 = null;
			ResultSet data_obtinuta = null;
			stmt = con.createStatement();
			stmtx = con.createStatement();
			stmtx2 = con.createStatement();
			stmtx3 = con2.createStatement();
			stmtx4 = con2.createStatement();
			stmtx5 = con2.createStatement();

			SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("yyyy.MM.dd");
			java.util.Date data = new java.util.Date();
			StringBuilder data_curentax = new StringBuilder( dateformatDDMMYYYY.format( data.getTime() ) );

			String datax2 = data_curentax.toString();
			String name = "";
			String baza_biblia = "";
			String tabel_biblia = "";
			int carte = 0;
			String valorile = "";

			String data_c = "";

			// Re-arms the one-time import for this pass.
			acces = true;


			rs = stmt.executeQuery("show databases like 'eviden\u0163\u0103_biserici'");
			while (rs.next())
			{
				name = rs.getString(1);
			}     




			// xx turns true as soon as the database is known to exist, before the later checks
			// run.
			if(name.equals("eviden\u0163\u0103_biserici")){
				xx = true;
				System.out.println("tabel biblia...."+tabel_biblia);
				System.out.println("Successfully connected to MySQL server using TCP/IP..."+"fisier"+i);
			}
			else
			{



				stmt.executeUpdate("CREATE DATABASE `eviden\u0163\u0103_biserici` DEFAULT CHARACTER SET utf8 COLLATE utf8_romanian_ci");
				stmt.executeUpdate("CREATE TABLE `eviden\u0163\u0103_biserici`.`biserici` (`index` INT( 5 )NOT NULL AUTO_INCREMENT PRIMARY KEY ,`denumire` VARCHAR( 50 ) NOT NULL, `adresa` VARCHAR( 150 ) NOT NULL, `optional` VARCHAR( 50 ) NOT NULL,`cultul` VARCHAR( 500 ) NOT NULL) ENGINE = MYISAM");
				stmt.executeUpdate("CREATE TABLE `eviden\u0163\u0103_biserici`.`index_biserica` (`ind` INT( 10 ) NOT NULL AUTO_INCREMENT PRIMARY KEY ,`index` INT( 2 ) NOT NULL) ENGINE = MYISAM");
				stmt.executeUpdate("INSERT INTO `eviden\u0163\u0103_biserici`.`index_biserica` (`ind` , `index`) VALUES (NULL , '0')"); 




			}


			vdcc = stmtx.executeQuery("show databases like 'biblia_cornilescu'");
			while (vdcc.next())
				baza_biblia  = vdcc.getString(1);

			if (baza_biblia.equals("biblia_cornilescu")){
				vdcc2 = stmtx2.executeQuery("show tables from biblia_cornilescu like 'biblia'");
				while (vdcc2.next())
					tabel_biblia  = vdcc2.getString(1);
				if("".equals(tabel_biblia) && acces){

						// the Bible dump is imported through the mysql client
						try {

							acces = false;
							if(!decrypt2.equals("")){
								new ProcessBuilder("mysql", "-u"+decrypt1, "-p"+decrypt2, "biblia_cornilescu").redirectInput(new File(partitia3.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
							}
							else{
								new ProcessBuilder("mysql", "-u"+decrypt1, "biblia_cornilescu").redirectInput(new File(partitia3.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
							}

						}
						catch (IOException eee) { }




				}
				else{
					vdcc5 = stmtx5.executeQuery("SELECT `id` FROM `biblia_cornilescu`.`biblia` WHERE `id` LIKE '1'");
					while (vdcc5.next())
						carte  = vdcc5.getInt(1);

					if(carte==0){
						if (acces){
							try {

								acces = false;
								if(!decrypt2.equals("")){
									new ProcessBuilder("mysql", "-u"+decrypt1, "-p"+decrypt2, "biblia_cornilescu").redirectInput(new File(partitia3.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
								}
								else{
									new ProcessBuilder("mysql", "-u"+decrypt1, "biblia_cornilescu").redirectInput(new File(partitia3.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
								}

							}
							catch (IOException eee) { }
						}
					}			

				}
			}
			else
			{


				valorile = readFile3(partitia3.Partitia1 + "/.Evidenta_biserici/librarii/BibliaVDCC.sql");

				stmtx.executeUpdate("CREATE DATABASE `biblia_cornilescu` DEFAULT CHARACTER SET utf8 COLLATE utf8_romanian_ci");
				stmtx.executeUpdate("CREATE TABLE `biblia_cornilescu`.`biblia` (`id` BIGINT( 20 )NOT NULL AUTO_INCREMENT PRIMARY KEY ,`testament` TINYINT( 3 ) NOT NULL, `carte` VARCHAR( 40 ) NOT NULL ,`capitol` INT( 10 ) NOT NULL, `verset` INT( 10 ) NOT NULL,`text` TEXT NOT NULL) ENGINE = MYISAM");



				if("".equals(tabel_biblia)){


					if (acces){
						try {
						
							acces = false;
							System.out.println("Se EXECUTAAAAAA");
							if(!decrypt2.equals("")){
								new ProcessBuilder("mysql", "-u"+decrypt1, "-p"+decrypt2, "biblia_cornilescu").redirectInput(new File(partitia3.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
							}
							else{
								new ProcessBuilder("mysql", "-u"+decrypt1, "biblia_cornilescu").redirectInput(new File(partitia3.Partitia1+"/.Evidenta_biserici/librarii/BibliaVDCC.sql")).start();
							}

						}
						catch (IOException eee) { }
					}

				}											

			}


			vdcc3 = stmtx3.executeQuery("show tables from eviden\u0163\u0103_biserici like 'data_curenta'");
			while (vdcc3.next())
				data_c  = vdcc3.getString(1);

			if (data_c.equals("data_curenta")){



				boolean adevarat = false;
				java.util.Date comparatie = new java.util.Date();
				data_obtinuta     = stmtx4.executeQuery("SELECT `Data Curent\u0103`  FROM `eviden\u0163\u0103_biserici`.`data_curenta`  WHERE `data_curenta`.`ind` LIKE '1'");
				while (data_obtinuta.next()){
					comparatie = data_obtinuta.getDate(1);
					adevarat = true;
				}

				StringBuilder o_data = new StringBuilder( dateformatDDMMYYYY.format( comparatie.getTime() ) );
				String data1 = "";
				data1 = o_data.toString();

				// a new day picks a new random verse line
				if(!data1.equals(datax2) && adevarat){
					int randomLine = randomNumber(1, 1330);
					stmtx3.executeUpdate("UPDATE `eviden\u0163\u0103_biserici`.`data_curenta`"+
							"SET `ind` = '1', `Data Curent\u0103` = '"+datax2+"', `nr_linie` = '"+randomLine+"'"+
							"WHERE `data_curenta`.`ind` = '1'");

				}

				if(!adevarat){
					int randomLine = randomNumber(1, 1330);
					stmtx3.executeUpdate("INSERT INTO `eviden\u0163\u0103_biserici`.`data_curenta` (`ind` , `Data Curent\u0103`, `nr_linie`, `parola`, `parola2`) VALUES ('1' , '"+datax2+"', '"+randomLine+"', '0', '0')");


				}
			}

			else{

				stmtx3.executeUpdate("CREATE TABLE `eviden\u0163\u0103_biserici`.`data_curenta` (`ind` INT( 5 )NOT NULL AUTO_INCREMENT PRIMARY KEY ,`Data Curent\u0103` DATE NOT NULL, `nr_linie` VARCHAR( 10 ) NOT NULL,`parola` TINYINT( 1 ), `parola2` TINYINT( 1 ) ) ENGINE = MYISAM");

				int randomLine = randomNumber(1, 1330);
				stmtx3.executeUpdate("INSERT INTO `eviden\u0163\u0103_biserici`.`data_curenta` (`ind` , `Data Curent\u0103`, `nr_linie`, `parola`, `parola2`) VALUES ('1' , '"+datax2+"', '"+randomLine+"', '0', '0')");
			}




			// i = 1 marks that the stored credentials worked.
			i = 1;
			con.close();
			con2.close();




			String biserica_test = "biserica_test";
			Inserare_biserica = new Biserica_test();
			Inserare_biserica.Inserare_biserica(biserica_test);


			xx = true;




		} catch (Exception e1) {
			i = 0;
			System.err.println("Exception: " + e1.getMessage());
		} finally {
			try {
				if(con != null)
					con.close();
			} catch (SQLException e) {
				i = 0;
			}
		}

	}

	/**
	 * Logs in with the stored credentials. When photo paths were saved under a different system
	 * user, it rewrites every stored photo path in every church database to use the current user
	 * name. The main church comes from index_biserica row ind 1 and the biserici order, and its
	 * first non-empty photo decides whether any rewrite happens.
	 */
	public void change_user() throws Exception{

		Connection con = null;

		partitia4 = new CalePartitie();
		partitia4.Partitia();
		try
		{

			computername=System.getProperty("user.name");



			BufferedReader in =new BufferedReader(new FileReader(partitia4.Partitia1+"/.Evidenta_biserici/mysql_user"));

			user1 = in.readLine().toString();
			pass1 = in.readLine().toString();
			in.close();
		}
		catch(IOException e){}


		try {
			
			decrypt1 = SimpleStringCipher.decrypt(user1);
			decrypt2 = SimpleStringCipher.decrypt(pass1);
			

			Class.forName("com.mysql.jdbc.Driver").newInstance();
			con = DriverManager.getConnection("jdbc:mysql://localhost/mysql?characterEncoding=UTF-8", decrypt1, decrypt2);

			if(!con.isClosed()) stmt = null;
			ResultSet rs = null;
			ResultSet rs2 = null;
			
			stmt = con.createStatement();
			stmt2 = con.createStatement();

			int k = 0;
			// k is a zero-based offset into biserici ordered by index; k 0 picks the first church.
			rs = stmt.executeQuery("SELECT `index` FROM `eviden\u0163\u0103_biserici`.`index_biserica` WHERE `ind` = 1");     

			while (rs.next()){
				k = rs.getInt(1);     
				System.out.println("Indexul actual: " + k);

			}

			String name = "";
			rs = stmt.executeQuery("SELECT `denumire` FROM `eviden\u0163\u0103_biserici`.`biserici` ORDER BY `index` LIMIT "+k+",1");     

			while (rs.next()){
				name = rs.getString(1);     



				System.out.println("Biserica principal\u0103: " + name);		


			}

			
			String prima_foto = "";

			// The church name doubles as the name of that church's own database, which holds a
			// Persoane table.
			rs = stmt.executeQuery("SELECT `Fotografie` FROM `"+name+"`.`Persoane` WHERE `Persoane`.`Fotografie` NOT LIKE '' LIMIT 1");     

			while (rs.next()){
				prima_foto = rs.getString(1);     


			}
			
			// photo paths that do not contain the current system user are rewritten for it
			Boolean contine_utilizator = (prima_foto.indexOf(computername) > -1);
			String cale_fisier = partitia4.Partitia1+"/.Evidenta_biserici/mysql_user";
			    between = cale_fisier.split("\\/");
			
			// Rewriting starts only when the sample photo is non-empty and lacks the current user
			// name; an empty sample skips it.
			if(!contine_utilizator && !prima_foto.equals("")){
				
			
			int ii = 0;
			// The first pass counts the churches to size nume_biserici, and the second fills it in
			// the same order.
			rs = stmt.executeQuery("SELECT `denumire` FROM `eviden\u0163\u0103_biserici`.`biserici` ORDER BY `index`");     

			while (rs.next()){
				name = rs.getString(1);     



				System.out.println("Toate bisericile: " + name);		

				ii++;
			}
			
			nume_biserici = new String[ii];
			int ij = 0;
			rs = stmt.executeQuery("SELECT `denumire` FROM `eviden\u0163\u0103_biserici`.`biserici` ORDER BY `index`");     

			while (rs.next()){
				 nume_biserici[ij] = rs.getString(1);     



				System.out.println("Toate bisericile2: " + nume_biserici[ij]);	
				ij++;
			}
			
			
			
			
			for(int ix = 0; ix<ij; ix++){
			
				rs = stmt.executeQuery("SELECT `Fotografie` FROM `"+nume_biserici[ix]+"`.`Persoane` WHERE `Persoane`.`Fotografie` NOT LIKE ''");     

				while (rs.next()){
					prima_foto = rs.getString(1);    

					System.out.println("Toate fotografiile: " + prima_foto);			


					// For example, "/home/olduser/a/b/c/x.jpg" splits into "", "home", "olduser",
					// "a", "b", "c", "x.jpg". Segment 2 becomes computername, giving
					// "/home/<user>/a/b/c/x.jpg". The path must have at least seven segments, and
					// the rebuilt path keeps exactly the first seven.
					between = prima_foto.split("\\/");
					System.out.println("Betweenx: " + between[6]);
					cale_modificata = between[0]+"/"+between[1]+"/"+computername+"/"+between[3]+"/"+between[4]+"/"+between[5]+"/"+between[6];
					
					// The update matches on the old path, so every row sharing that path changes
					// at once.
					PreparedStatement actualizare = con.prepareStatement("UPDATE `"+nume_biserici[ix]+"`.`Persoane`"+
							"SET `Fotografie` = ? "+
							" WHERE `Persoane`.`Fotografie` = ?");
					actualizare.setString(1, cale_modificata);
					actualizare.setString(2, prima_foto);
					actualizare.executeUpdate();
					actualizare.close();

				}
				
			}			
		}

			con.close();

		} catch (Exception e1) {
			i = 0;
			System.err.println("Exception: " + e1.getMessage());
		} finally {
			try {
				if(con != null)
					con.close();
			} catch (SQLException e) {
				i = 0;
			}
		}

	}

	/**
	 * Joins the lines with the platform line separator, adding one after every line including the
	 * last; an empty file gives an empty string.
	 */
	private String readFile( String file ) throws IOException {
		BufferedReader reader = new BufferedReader( new FileReader (file));
		String line  = null;
		StringBuilder stringBuilder = new StringBuilder();
		String ls = System.getProperty("line.separator");

		while( ( line = reader.readLine() ) != null ) {
			stringBuilder.append( line );
			stringBuilder.append( ls );
		}

		return stringBuilder.toString();
	}




	/**
	 * Maps the whole file read-only and decodes it with the platform default charset; the stream
	 * is closed even when mapping fails.
	 */
	private static String readFile2(String path) throws IOException {
		FileInputStream stream = new FileInputStream(new File(path));
		try {
			FileChannel fc = stream.getChannel();
			MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
			return Charset.defaultCharset().decode(bb).toString();
		}
		finally {
			stream.close();
		}
	}


	/**
	 * Same result as readFile, but through a Scanner; the builder is presized to the file length
	 * in bytes, which only sets its starting capacity.
	 */
	private String readFile3(String pathname) throws IOException {

		File file = new File(pathname);
		StringBuilder fileContents = new StringBuilder((int)file.length());
		Scanner scanner = new Scanner(file);
		String lineSeparator = System.getProperty("line.separator");

		try {
			while(scanner.hasNextLine()) {        
				fileContents.append(scanner.nextLine() + lineSeparator);
			}
			return fileContents.toString();
		} finally {
			scanner.close();
		}
	} 


	/**
	 * Returns a value from min up to max - 1, since nextInt(bound) yields 0 to bound - 1; with (1,
	 * 1330) that is 1 to 1329. max must exceed min, or nextInt throws IllegalArgumentException.
	 */
	public static int randomNumber(int min, int max) {
		return min + new Random().nextInt(max - min);
	}


}
