/*
 * Shows a modal form for adding one child to a selected family, validates it, inserts the child
 * into a MySQL schema named after the church and reloads the caller's children table. The
 * constructor builds eleven label-and-input rows, wires their listeners and blocks in setVisible
 * while the application-modal dialog is open. The add button checks required fields and dates,
 * then calls rutina_mysql, which reads and decrypts login data, inserts the row, recounts the
 * family's children and opens the success dialog. ActualizareTabelCopii reloads the table only
 * when that call succeeds. The date converters return their result through the shared field fF.
 */
package pachet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Holds all form widgets and connection state as public fields, so the listeners created in the
 * constructor and the helper methods reach the same components and the same fF and credential
 * values.
 */
public class Copii_Adauga {
    public String NumeFamilie;
    public JCheckBox binecuvantarex;
    public String numeFamilie;
    public ResultSet rs8xyz;
    /**
     * Output slot shared by format_ConverterF and format_Converter2F; each call overwrites it, so
     * the converted text has to be copied (as rutina_mysql does into Data_nastere) before the next
     * conversion.
     */
    public String fF;
    public StringBuilder dataNastere;
    public StringBuilder dataBinecuvantarii;
    public Statement stmt6x;
    public Connection con6x;
    public Connection con6y;
    public Connection cony;
    public Statement stmt6y;
    public Statement stmt8xyz;
    /**
     * Next key for Nume Copii: the highest existing index plus one, or 1 when the table is empty.
     */
    public int rezultatIndex;
    public ResultSet rs6x;
    public ResultSet resultsetx;
    public JDialog fereastrax;
    public JTextField Searchx;
    public Connection con2x;
    public String Rezultatx;
    public Connection con3x;
    public ResultSet resultset2x;
    public Statement stmt3x;
    public JButton Adaugax;
    public JPanel controls23;
    public JPanel controls33;
    public JPanel controls43;
    public JScrollPane scrollPane13;
    public CalePartitie partitia;
    public String computername3;
    public int i3;
    public String user13;
    public String pass13;
    public Object[][] datax;
    public String[] coloanex;
    public JTable tablex;
    public DefaultTableModel modelx;
    public int Dimensiunex;
    public int[] widthx;
    public TableColumn[] colx;
    public int Rindx;
    public int Coloanax;
    public String decrypt13;
    public String decrypt23;
    public JDialog fram1;
    /**
     * Labels indexed 0 to 10, one per row; the validator colours them red or black to flag a row.
     */
    public JLabel[] Denumiri;
    /**
     * Text inputs indexed 0 to 5; they do not share indexes with Denumiri: Casute[3] belongs to
     * label 4, Casute[4] to label 9 and Casute[5] to label 10.
     */
    public JTextField[] Casute;
    public JComboBox Combo1;
    public JComboBox Combo2;
    public JComboBox Combo3;
    public JComboBox Combo4;
    public JComboBox Combo5;
    public JButton butonx;
    public JScrollPane scrollPane;
    public JScrollPane scrollPane3;
    public JPanel panel;
    public JPanel[] panx;
    public Container pane;
    public JPanel panxx5;
    /**
     * Set by the add button when any required field is empty; when true only the missing-fields
     * dialog is shown.
     */
    public boolean conditie;
    /**
     * Cleared by the add button when a birth or blessing date fails isValidDate.
     */
    public boolean valid;
    public JDialog frame_date;
    /**
     * Church name passed in; numeSchema escapes it and every query uses it as the schema name.
     */
    public String numeBiserica;

    public Copii_Adauga(JTable table, DefaultTableModel model, JScrollPane scrollPane1, String name, JLabel fereastra_adauga, JTable tableP , JInternalFrame fereastra , DefaultTableModel modelP , int RindF , int Rind , Object [][] dataF , Object [][] data , JScrollPane scrollPaneP , JComboBox CautareSpecificaF , JTextField SearchF , JLabel conditie_selectie , JLabel FamiliaC , String index_familie , String nume_familie) {

        numeBiserica = name;
	computername3 = System.getProperty("user.name");
	// Partitia() runs here, before rutina_mysql and ActualizareTabelCopii read Partitia1 to locate
	// the .Evidenta_biserici/mysql_user file.
	partitia = new CalePartitie();
	partitia.Partitia();

        fram1 = new JDialog();
        // Application-modal, so the setVisible call at the end of the constructor does not return
        // until this dialog is closed or disposed.
        fram1.setModalityType( Dialog.ModalityType.APPLICATION_MODAL);
        fram1.setTitle("Adaugă un copil familiei selectate!");
        pane = fram1.getContentPane();
        pane.setLayout( new BorderLayout());
        panel = new JPanel();
        scrollPane = new JScrollPane (panel);
        panel.setLayout( new BoxLayout( panel , BoxLayout.Y_AXIS));
        panxx5 = new JPanel();
	
	NumeFamilie = nume_familie;
	numeFamilie = nume_familie;

        panx = new JPanel [11];
        Denumiri = new JLabel [11];
        Casute = new JTextField [6];

        // Each row gets its own panel with a fixed 590x40 size and no layout manager, so every
        // child needs an explicit size and location; the vertical BoxLayout of panel stacks the
        // rows and the scroll pane scrolls them.
        for (int i = 0 ; i < 11 ; i++) {
            panx [i] = new JPanel();
            panx [i].setLayout(null);
            panx [i].setPreferredSize(new Dimension (590,40));
            panx [i].setMaximumSize(new Dimension (590,40));
            panx [i].setMinimumSize(new Dimension (590,40));
            
            panel.add(panx [i]);
        }
        
//###################################################################################################################
    //ROW1
        Denumiri [0] = new JLabel ("Numele copilului:");
        Denumiri [0].setSize(135,30);
        Denumiri [0].setLocation(10,10);
        
        Casute [0] = new JTextField (20);
        Casute [0].setSize(240,30);
        Casute [0].setLocation(145,10);
       
        panx [0].add(Denumiri[0]);
        panx [0].add(Casute[0]);
//###################################################################################################################
    //ROW2
        Denumiri [1] = new JLabel ("Prenumele copilului:");
        Denumiri [1].setSize(150,30);
        Denumiri [1].setLocation(10,10);
        
        Casute [1] = new JTextField (20);
        Casute [1].setSize(240,30);
        Casute [1].setLocation(160,10);
       
        panx [1].add(Denumiri[1]);
        panx [1].add(Casute[1]);
//###################################################################################################################
    //ROW3
        Denumiri [2] = new JLabel ("Data na\u0219terii (zz.ll.aaaa):");
        Denumiri [2].setSize(190,30);
        Denumiri [2].setLocation(10,10);
        
        Casute [2] = new JTextField (20);
        Casute [2].setSize(240,30);
        Casute [2].setLocation(198,10);
       
        panx [2].add(Denumiri[2]);
        panx [2].add(Casute[2]);
//###################################################################################################################
    //ROW4
        Denumiri [3] = new JLabel ("A fost adus la binecuvântare:");
        Denumiri [3].setSize(230,30);
        Denumiri [3].setLocation(10,10);
        
	// The yes/no combos start on ALEGE, which the validator treats as not answered.
	Combo1 = new JComboBox();
	Combo1.setSize(110,30);
        Combo1.setLocation(225,10);	
	Combo1.addItem("ALEGE");
	Combo1.addItem("DA");
	Combo1.addItem("NU");
       
        panx [3].add(Denumiri[3]);
        panx [3].add(Combo1);
	
    //ROW5
	binecuvantarex = new JCheckBox();
	binecuvantarex.setSize(30,20);
        binecuvantarex.setLocation(10,15);
	// Disabled until Combo1 is set to DA; its state decides whether Casute[3] is editable, and
	// editability is what makes the blessing date required and validated.
	binecuvantarex.setEnabled(false);
        
        Denumiri [4] = new JLabel ("Data binecuvântării (zz.ll.aaaa):");
        Denumiri [4].setSize(240,30);
        Denumiri [4].setLocation(40,10);
        
        Casute [3] = new JTextField (20);
        Casute [3].setSize(240,30);
        Casute [3].setLocation(273,10);
	Casute [3].setEditable(false);
       
	panx [4].add(binecuvantarex);
        panx [4].add(Denumiri[4]);
        panx [4].add(Casute[3]);

	// Either transition clears the date, so text typed before unticking never reaches the insert.
	binecuvantarex.addItemListener(new ItemListener() {
	    @Override
	    public void itemStateChanged(ItemEvent e) {
		if (binecuvantarex.isSelected()) {
		    Casute[3].setEditable(true);
		    Casute[3].setText("");
		}
		else {
		    Casute[3].setEditable(false);
		    Casute[3].setText("");   
		}
	    }
	});
	
	ActionListener actionxx1 = new ActionListener() {
            @Override
            public void actionPerformed ( ActionEvent actionEvent ) {
		// The source is Combo1, which implements ItemSelectable; selectedString returns its first
		// selected item.
		ItemSelectable is = (ItemSelectable) actionEvent.getSource();
		try {
		    // Only DA enables the checkbox; ALEGE or NU disable and untick it, which through the
		    // item listener above also locks and clears the date field.
		    if (selectedString( is ).equals("DA"))
			binecuvantarex.setEnabled(true);
		    else {
			binecuvantarex.setEnabled(false);
			binecuvantarex.setSelected(false);
		    }
		}
		catch (Exception e) {
		    System.err.println ( "Exception: " + e.getMessage());
		}
	    }
	};
	Combo1.addActionListener(actionxx1);
	
//###################################################################################################################
    //ROW6
        Denumiri [5] = new JLabel ("Actualii p\u0103rin\u021bi sunt adoptivi:");
        Denumiri [5].setSize(245,30);
        Denumiri [5].setLocation(10,10);
        
	Combo2 = new JComboBox();
	Combo2.setSize(110,30);
        Combo2.setLocation(220,10);	
	Combo2.addItem("ALEGE");
	Combo2.addItem("DA");
	Combo2.addItem("NU");
       
        panx [5].add(Denumiri[5]);
        panx [5].add(Combo2);

//###################################################################################################################
    //ROW7
        Denumiri [6] = new JLabel ("Este membru în biserică:");
        Denumiri [6].setSize(180,30);
        Denumiri [6].setLocation(10,10);
        
	Combo3 = new JComboBox();
	Combo3.setSize(110,30);
        Combo3.setLocation(190,10);	
	Combo3.addItem("ALEGE");
	Combo3.addItem("DA");
	Combo3.addItem("NU");
       
        panx [6].add(Denumiri[6]);
        panx [6].add(Combo3);

//###################################################################################################################
    //ROW8
        Denumiri [7] = new JLabel ("Frecventează biserica:");
        Denumiri [7].setSize(170,30);
        Denumiri [7].setLocation(10,10);
        
	Combo4 = new JComboBox();
	Combo4.setSize(110,30);
        Combo4.setLocation(180,10);	
	Combo4.addItem("ALEGE");
	Combo4.addItem("DA");
	Combo4.addItem("NU");
       
        panx [7].add(Denumiri[7]);
        panx [7].add(Combo4);

//###################################################################################################################
	//ROW9
	Denumiri [8] = new JLabel ("Frecventează altă biserica:");
        Denumiri [8].setSize(210,30);
        Denumiri [8].setLocation(10,10);
        
	Combo5 = new JComboBox();
	Combo5.setSize(110,30);
        Combo5.setLocation(215,10);	
	Combo5.addItem("ALEGE");
	Combo5.addItem("DA");
	Combo5.addItem("NU");
       
        panx [8].add(Denumiri[8]);
        panx [8].add(Combo5);
	
//###################################################################################################################
	//ROW10
        Denumiri [9] = new JLabel ("Activit\u0103\u021bi în biserică:");
        Denumiri [9].setSize(160,30);
        Denumiri [9].setLocation(10,10);
        
        Casute [4] = new JTextField (20);
        Casute [4].setSize(350,30);
        Casute [4].setLocation(165,10);
       
        panx [9].add(Denumiri[9]);
        panx [9].add(Casute[4]);

//###################################################################################################################
	//ROW11
        Denumiri [10] = new JLabel ("Alte detalii:");
        Denumiri [10].setSize(100,30);
        Denumiri [10].setLocation(10,10);
        
        Casute [5] = new JTextField (20);
        Casute [5].setSize(350,30);
        Casute [5].setLocation(105,10);
       
        panx [10].add(Denumiri[10]);
        panx [10].add(Casute[5]);
//###################################################################################################################
	
	
        butonx = new JButton ("Adaugă Copilul la Familia Selectată");
        butonx.setSize(470,30);
        butonx.setLocation(40 , 10);
        panxx5.add(butonx);
        
        // The scrollable rows fill the centre of the BorderLayout and the button panel sits at the
        // bottom.
        pane.add(scrollPane);
        pane.add(panxx5, BorderLayout.SOUTH);

    //########################### INCHIDERE FEREASTRA #######################################
        
        fram1.addWindowListener( new WindowAdapter() {
                    
            // Closing the form with the window button reports back by setting the caller's label
            // to true.
            public void windowClosing(WindowEvent e) {
                fereastra_adauga.setText("true");
            }
        });
	
	// Hiding the dialog also sets the label; the other three callbacks only print to standard
	// output.
	fram1.addComponentListener( new ComponentListener () {
	    public void componentHidden(ComponentEvent e) {
		fereastra_adauga.setText("true");
	    }
	    public void componentMoved(ComponentEvent e) {
		System.out.println("dialog moved");
	    }
	    public void componentResized(ComponentEvent e) {
		System.out.println("dialog resized");
	    }
	    public void componentShown(ComponentEvent e) {
		System.out.println("dialog shown");
	    }
	});

    //##################################################################################################################
       
	butonx.addActionListener( new ActionListener () { public void actionPerformed ( ActionEvent e ) {

	    // Both flags are reset on every press and both report panels are built fresh, so a report
	    // lists only the problems of this attempt.
	    valid = true;
	    conditie = false;
	    JPanel panelNecesar = new JPanel();
	    JScrollPane Scroll = new JScrollPane (panelNecesar);
	    panelNecesar.setLayout( new BoxLayout ( panelNecesar , BoxLayout.Y_AXIS));
	    
	    JLabel titlu = new JLabel("Următoarele elemente sunt necompletate:");
	    titlu.setSize(330,30);
	    titlu.setLocation(10,10);
	    JPanel panelTitlu = new JPanel();
	    panelTitlu.setLayout(null);
	    panelTitlu.setPreferredSize(new Dimension (330,50));
	    panelTitlu.setMaximumSize(new Dimension (330,50));
	    panelTitlu.setMinimumSize(new Dimension (330,50));
	    
	    panelTitlu.add(titlu);
            panelNecesar.add(panelTitlu);
	    
	    // Second report panel, for dates that are present but malformed.
	    JPanel panelNecesar2 = new JPanel();
	    JScrollPane Scroll2 = new JScrollPane (panelNecesar2);
	    panelNecesar2.setLayout( new BoxLayout ( panelNecesar2 , BoxLayout.Y_AXIS));
	    
	    JLabel titlu2 = new JLabel("Următoarele date sunt introduse incorect:");
	    titlu2.setSize(330,30);
	    titlu2.setLocation(10,10);
	    JPanel panelTitlu2 = new JPanel();
	    panelTitlu2.setLayout(null);
	    panelTitlu2.setPreferredSize(new Dimension (330,50));
	    panelTitlu2.setMaximumSize(new Dimension (330,50));
	    panelTitlu2.setMinimumSize(new Dimension (330,50));
	    
	    panelTitlu2.add(titlu2);
            panelNecesar2.add(panelTitlu2);
	    
	    String text = "- " ;
	    JLabel label = new JLabel();
	    String text2 = "- " ;
	    JLabel label2 = new JLabel();
	    
		// First pass: turn back to black each label whose field is now filled or answered,
		// clearing red marks left by an earlier press.
		for ( int i = 0 ; i < 3 ; i ++ ) {
		    if (!Casute [i].getText().toString().equals("")) {
			if ( Denumiri [i].getForeground().equals(Color.red) ) {
			    Denumiri [i].setForeground (Color.black);
			}
		    }
		}
		
		
		if ( !Casute [3].getText().toString().equals("")) {
		    if ( Denumiri [4].getForeground().equals(Color.red) ) {
			Denumiri [4].setForeground (Color.black);		
		    }
		}
	    
		if ( !Casute [4].getText().toString().equals("")) {
		    if ( Denumiri [9].getForeground().equals(Color.red) ) {
			Denumiri [9].setForeground (Color.black);
		    }
		}
	    
		 if ( !Casute [5].getText().toString().equals(""))
		    if ( Denumiri [10].getForeground().equals(Color.red) )
			Denumiri [10].setForeground (Color.black);
		
		if (!Combo1.getSelectedItem().toString().equals("ALEGE")) {
		    if (Denumiri [3].getForeground().equals(Color.red) ) {
			Denumiri [3].setForeground (Color.black);		
		    }
		}
		
		if (!Combo2.getSelectedItem().toString().equals("ALEGE")) {
		    if (Denumiri [5].getForeground().equals(Color.red) ) {
			Denumiri [5].setForeground (Color.black);		
		    }
		}
		
		if (!Combo3.getSelectedItem().toString().equals("ALEGE")) {
		    if (Denumiri [6].getForeground().equals(Color.red) ) {
			Denumiri [6].setForeground (Color.black);		
		    }
		}
		
		if (!Combo4.getSelectedItem().toString().equals("ALEGE")) {
		    if (Denumiri [7].getForeground().equals(Color.red) ) {
			Denumiri [7].setForeground (Color.black);		
		    }
		}
		
		if (!Combo5.getSelectedItem().toString().equals("ALEGE")) {
		    if (Denumiri [8].getForeground().equals(Color.red) ) {
			Denumiri [8].setForeground (Color.black);		
		    }
		}
	    
		// Second pass: every editable empty text field, and every combo still on ALEGE, is
		// coloured red, appended as a "- label" line to panelNecesar and sets conditie. Casute 0
		// to 2, 4 and 5 are always editable, so all of them are required; Casute[3] is required
		// only when the checkbox made it editable.
		for ( int i = 0 ; i < 3 ; i ++ ) {
		    if (Casute [i].isEditable()) {
			if ( Casute [i].getText().toString().equals("") ) {
			    Denumiri [i].setForeground(Color.red);
			    text = text + Denumiri [i].getText().toString();
			    label = new JLabel(text);
			    label.setForeground(Color.red);
			    panelNecesar.add(label);
			    text = "- ";
			    fram1.repaint();
			    conditie = true;
			}
		    }
		}
		
		
		if (Combo1.getSelectedItem().toString().equals("ALEGE")) {
		    Denumiri [3].setForeground(Color.red);
		    text = text + Denumiri [3].getText().toString();
		    label = new JLabel(text);
		    label.setForeground(Color.red);
		    panelNecesar.add(label);
		    text = "- ";
		    fram1.repaint();
		    conditie = true;
		}
		
		// Casute[3] pairs with label 4.
		if (Casute [3].isEditable()) {
		    if ( Casute [3].getText().toString().equals("") ) {
			Denumiri [4].setForeground(Color.red);
			text = text + Denumiri [4].getText().toString();
			label = new JLabel(text);
			label.setForeground(Color.red);
			panelNecesar.add(label);
			text = "- ";
			fram1.repaint();
			conditie = true;
		    }
		}
		
		if (Combo2.getSelectedItem().toString().equals("ALEGE")) {
		    Denumiri [5].setForeground(Color.red);
		    text = text + Denumiri [5].getText().toString();
		    label = new JLabel(text);
		    label.setForeground(Color.red);
		    panelNecesar.add(label);
		    text = "- ";
		    fram1.repaint();
		    conditie = true;
		}
		
		if (Combo3.getSelectedItem().toString().equals("ALEGE")) {
		    Denumiri [6].setForeground(Color.red);
		    text = text + Denumiri [6].getText().toString();
		    label = new JLabel(text);
		    label.setForeground(Color.red);
		    panelNecesar.add(label);
		    text = "- ";
		    fram1.repaint();
		    conditie = true;
		}
		
		if (Combo4.getSelectedItem().toString().equals("ALEGE")) {
		    Denumiri [7].setForeground(Color.red);
		    text = text + Denumiri [7].getText().toString();
		    label = new JLabel(text);
		    label.setForeground(Color.red);
		    panelNecesar.add(label);
		    text = "- ";
		    fram1.repaint();
		    conditie = true;
		}
		
		if (Combo5.getSelectedItem().toString().equals("ALEGE")) {
		    Denumiri [8].setForeground(Color.red);
		    text = text + Denumiri [8].getText().toString();
		    label = new JLabel(text);
		    label.setForeground(Color.red);
		    panelNecesar.add(label);
		    text = "- ";
		    fram1.repaint();
		    conditie = true;
		}
		
		if (Casute [4].isEditable()) {	    
		    if ( Casute [4].getText().toString().equals("") ) {
			Denumiri [9].setForeground(Color.red);
			text = text + Denumiri [9].getText().toString();
			label = new JLabel(text);
			label.setForeground(Color.red);
			panelNecesar.add(label);
			text = "- ";
			fram1.repaint();
			conditie = true;
		    }
		}
		
		if (Casute [5].isEditable()) {	    
		    if ( Casute [5].getText().toString().equals("") ) {
			Denumiri [10].setForeground(Color.red);
			text = text + Denumiri [10].getText().toString();
			label = new JLabel(text);
			label.setForeground(Color.red);
			panelNecesar.add(label);
			text = "- ";
			fram1.repaint();
			conditie = true;
		    }
		}
	    
		// An empty birth date also fails here, because its length 0 differs from the pattern
		// length 10; that entry stays unseen because the missing-fields dialog takes precedence.
		if (!isValidDate(Casute [2].getText().toString())) {
		    valid = false;
		    Denumiri [2].setForeground(Color.red);
		    text2 = text2 + Denumiri [2].getText().toString();
		    label2 = new JLabel(text2);
		    label2.setForeground(Color.red);
		    panelNecesar2.add(label2);
		    text2 = "- ";
		}
		else
		    Denumiri [2].setForeground(Color.black);
		
		
		// The blessing date is checked only when its field is editable; otherwise its label is set
		// black.
		if (Casute [3].isEditable() && !isValidDate(Casute [3].getText().toString())) {
			valid = false;
			Denumiri [4].setForeground(Color.red);
			text2 = text2 + Denumiri [4].getText().toString();
			label2 = new JLabel(text2);
			label2.setForeground(Color.red);
			panelNecesar2.add(label2);
			text2 = "- ";
		}
		else
		    Denumiri [4].setForeground(Color.black);	    
		
	    // Order of outcomes: missing fields first, then invalid dates, and the database work runs
	    // only when both checks pass. Each report dialog is modal with an exit button that
	    // disposes it, leaving the form open for corrections.
	    if (!conditie) {
		    if (!valid) {
			final JDialog framexx = new JDialog();
			framexx.setModalityType( Dialog.ModalityType.APPLICATION_MODAL);
			framexx.setTitle("Date necompletate1!");
			JButton butonx2;
			Container pan2 = framexx.getContentPane();
			butonx2 = new JButton ("  Ie\u015fire  ");
			panelNecesar2.add(butonx2);
			butonx2.addActionListener ( new ActionListener() { public void actionPerformed ( ActionEvent e ) {
							      framexx.dispose();
			} });
			pan2.add(Scroll2);
			framexx.pack();
			framexx.setLocation(500,50);
			framexx.setSize(400,550);
			framexx.setVisible(true);	 
		    }			    
		    else if (!conditie) {
			System.out.println("EXECUTIE SIGURA!!!!!");
			
			// With no blessing date entered, a fixed date text is stored so format_ConverterF
			// still receives ten characters; ActualizareTabelCopii shows that same value as an
			// empty cell.
			if (!Casute [3].isEditable())
			    Casute [3].setText("01.01.1800");
		
			// rutina_mysql ends by opening the modal success dialog, which blocks. The children
			// table is refreshed and the label set to "true" only after the user closes that
			// dialog. When the database work failed, the error was shown and the dialog stays
			// open.
			if (!rutina_mysql(fereastra_adauga , index_familie , tableP , Rind))
			    return;
			// Reloads this family's children into the table passed in, using dataF to seed the new
			// rows.
			ActualizareTabelCopii( table , dataF , index_familie);
			fereastra_adauga.setText("true");
			fram1.dispose();			    
		    }

		}
		else if ( conditie ) {
		    // Only the missing-fields list is shown here, even if some dates were also invalid.
		    frame_date = new JDialog();
		    frame_date.setModalityType( Dialog.ModalityType.APPLICATION_MODAL);
		    frame_date.setTitle("Date necompletate!");	
		    JButton butonx;
		    Container pan = frame_date.getContentPane();
		    butonx = new JButton ("  Ie\u015fire  ");
		    panelNecesar.add(butonx);
		    butonx.addActionListener ( new ActionListener() { public void actionPerformed ( ActionEvent e ) {
		    						  frame_date.dispose();
		    } });
		    pan.add(Scroll);
		    frame_date.pack();
		    frame_date.setLocation(500,50);
		    frame_date.setSize(400,550);
		    frame_date.setVisible(true);
		}
	
    	   
	} }); //ADAUGA COPILUL
        
        // Fixed size, because every row uses absolute positions; the modal setVisible blocks here
        // until the dialog closes.
        fram1.setResizable(false);
        fram1.pack();
        fram1.setLocation(250,40);
        fram1.setSize(600,510);
        fram1.setVisible(true);
    }
//################################################################################################################################
	public boolean isValidDate(String inDate) {
	    if (inDate == null) {
		return false;
	    }
    
	    //set the format to use as a constructor argument
	    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

	    // The length check rejects shortened forms such as d.M.yyyy (8 characters) that the parser
	    // on its own would accept.
	    if (inDate.trim().length() != dateFormat.toPattern().length()) {
		return false;
	    }

	    // Non-lenient parsing rejects out-of-range parts, such as day 31 in a 30-day month or
	    // month 13, instead of rolling them over.
	    dateFormat.setLenient(false);
    
	    try {
		//parse the inDate parameter
		dateFormat.parse(inDate.trim());
	    }
	    catch (ParseException pe) {
		return false;
	    }
	    return true;
	}
   
//#############################################################################################################
    
    public void format_Converter2F(String input) {
	
	//INPUT: 2015-03-17
	//OUTPUT: 17.03.2015
	
	String year = input.substring(0,4);
	// Reads fixed positions of a yyyy-MM-dd string (year 0-3, month 5-6, day 8-9) and writes
	// dd.MM.yyyy into fF; input shorter than ten characters throws
	// StringIndexOutOfBoundsException.
	String month = input.substring(5,7);
	String day = input.substring(8,10);
	fF = day + "." + month + "."+  year;	  		
    }
    
    /**
     * Reverse of format_Converter2F: takes day 0-1, month 3-4 and year 6-9 of dd.MM.yyyy and
     * writes yyyy-MM-dd into fF; rutina_mysql passes it only text that isValidDate accepted or the
     * fixed blessing text.
     */
    public void format_ConverterF ( String input ) {
	
	//INPUT: 17.03.2015
	//OUTPUT: 2015-03-17
	
	String day = input.substring(0,2);
	String month = input.substring(3,5);
	String year = input.substring(6,10);
	fF = year + "-" + month + "-"+  day;     
    }

    /**
     * Parses yyyy-MM-dd into a Date in the default time zone; a ParseException propagates to the
     * caller.
     */
    public Date myStringToDateF (String input) throws ParseException {
            // DateFormat.getInstance() returns a SimpleDateFormat in the JDK, so the cast works
            // and applyPattern replaces its locale pattern; the formatter stays lenient.
            DateFormat df = DateFormat.getInstance();
	    SimpleDateFormat sdf = (SimpleDateFormat) df;
	    sdf.applyPattern("yyyy-MM-dd");
            return df.parse(input);
    } 
    
//###################################################################################################################################################    

    public boolean rutina_mysql (JLabel fereastra_adauga , String index_familie , JTable table , int Rind) {
	
    //CITIM DATELE DE CONECTARE DIN FISIER
	try {
	    // The file holds the encrypted user name on its first line and the password on its second;
	    // if reading or decrypting fails, the error is only printed and the connections below use
	    // whatever decrypt13 and decrypt23 already hold.
	    BufferedReader  in = new BufferedReader(new FileReader(partitia.Partitia1 + "/.Evidenta_biserici/mysql_user"));
	  
		user13 = in.readLine().toString();
		pass13 = in.readLine().toString();
		in.close();
	    
	    decrypt13 = SimpleStringCipher.decrypt(user13);
	    decrypt23 = SimpleStringCipher.decrypt(pass13);
	} 
	catch (Exception eeee) {
	    System.err.println ( "Exception: cvx " + eeee.getMessage());
	}
	
    //ADAUGAM REQUEST-UL
	
	try {
	    // Loads the MySQL JDBC driver class by name so DriverManager can find it.
	    Class.forName ( "com.mysql.jdbc.Driver" ).newInstance ( );
	    con6y = null;
	    cony = null;
	    ResultSet rs6y = null;
	    // Two connections to the same local database: con6y runs the insert, cony the index
	    // lookup, the child count and the family update. Both are closed on success and passed to
	    // Persoane.inchide on any exception.
	    con6y = DriverManager.getConnection ("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt13 , decrypt23);
	    cony = DriverManager.getConnection ("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt13 , decrypt23);
	    stmt6y = con6y.createStatement();
	    stmt8xyz = cony.createStatement();
	    Statement stmtx = cony.createStatement();
	    
	    // The newest index is read by sorting descending with LIMIT 1; numeSchema escapes the
	    // church name so it stays inside the backtick-quoted identifier.
	    rs8xyz = stmt8xyz.executeQuery ("SELECT `index` FROM `" + numeSchema() + "`.`Nume Copii` ORDER BY `index` DESC LIMIT 1");
		rezultatIndex = 0;
		
		while ( rs8xyz.next()) {
		    rezultatIndex = rs8xyz.getInt(1);
		} 
	
	    // Example: a highest index of 41 gives 42; an empty table leaves 0 and gives 1.
	    rezultatIndex++;
	    
	    format_ConverterF (Casute[2].getText().toString().trim());
	    String Data_nastere = fF;
	    
	    //DETERMINA VARSTA
	    Date datex = myStringToDateF (fF);
	    Date datay = new Date ( );
	    long diff2 = Math.abs(datay.getTime() - datex.getTime());
	    // Whole years as elapsed days divided by 365 with integer division, ignoring leap days:
	    // 3,652 days gives 3652 / 365 = 10. Math.abs makes a future birth date yield a positive
	    // age too.
	    long varsta = diff2 / (24 * 60 * 60 * 1000) / 365;
	    String Varstav = String.valueOf(varsta);
	    
	    // Casute[3] holds either the validated blessing date or the fixed text set before this
	    // call, so the conversion always gets ten characters.
	    format_ConverterF (Casute[3].getText().toString().trim());
	    String Data_binecuvantarii = fF;
	    

	    //INSEREAZA COPIL IN LISTA DE COPII
	    PreparedStatement insertStatement = con6y.prepareStatement ("INSERT INTO `" + numeSchema() + "`.`Nume Copii` (`index` , `Copil \u00een via\u0163\u0103`, `Numele Copilului`, `Prenumele Copilului`, `Data Na\u015fterii a Copilului`, `V\u00e2rsta Copilului`, `Adus la Binecuv\u00e2ntare`, `Data Binecuv\u00e2nt\u0103rii`,`Orfan`, `Membru \u00een biseric\u0103`,`Frecventeaz\u0103 biserica`, `Frecventeaz\u0103 alt\u0103 biseric\u0103`,`Activit\u0103\u0163i \u00een biseric\u0103`, `Alte Detalii`, `index_familie`) VALUES (?, 'DA', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
	    // Parameter numbers follow the column list, whose second column is the literal 'DA', so
	    // the placeholders start with the index. The combo texts are stored as shown, DA or NU,
	    // since ALEGE never passes validation; Combo2 goes into the Orfan column.
	    insertStatement.setString(1, String.valueOf(rezultatIndex));
	    insertStatement.setString(2, Casute[0].getText().toString());
	    insertStatement.setString(3, Casute[1].getText().toString());
	    insertStatement.setString(4, Data_nastere);
	    insertStatement.setString(5, Varstav);
	    insertStatement.setString(6, Combo1.getSelectedItem().toString());
	    insertStatement.setString(7, Data_binecuvantarii);
	    insertStatement.setString(8, Combo2.getSelectedItem().toString());
	    insertStatement.setString(9, Combo3.getSelectedItem().toString());
	    insertStatement.setString(10, Combo4.getSelectedItem().toString());
	    insertStatement.setString(11, Combo5.getSelectedItem().toString());
	    insertStatement.setString(12, Casute[4].getText().toString());
	    insertStatement.setString(13, Casute[5].getText().toString());
	    insertStatement.setString(14, index_familie);
	    insertStatement.executeUpdate();
	   
	    //numaram cati copii sunt in familie pe baza index_familie in Nume Copii
	    PreparedStatement selectCopii = cony.prepareStatement("SELECT `index` FROM `" + numeSchema() + "`.`Nume Copii` WHERE `Nume Copii`.`index_familie` LIKE ?");
	    // The count is taken after the insert, so it includes the new child; rows are counted by
	    // walking the result set.
	    selectCopii.setString(1, index_familie);
	    ResultSet rsx = selectCopii.executeQuery();
	    int indexCop = 0;
	    
		    while ( rsx.next()) {
			indexCop ++;
		    }  
		    
	      // The family's Nr. Copii column and column 12 of the caller's families table at row Rind
	      // both receive the new count, keeping the visible table in step with the database.
	      PreparedStatement updateFamilie = cony.prepareStatement ("UPDATE `" + numeSchema() + "`.`Familii` SET `Nr. Copii` = ? WHERE `Familii`.`index` = ?");
	      updateFamilie.setString(1, String.valueOf(indexCop));
	      updateFamilie.setString(2, index_familie);
	      updateFamilie.executeUpdate();
	      
	      table.setValueAt(indexCop , Rind , 12);
	    
   
	    if (rs6y != null) {
		rs6y.close();
	    }
	  
	    rs8xyz.close();
	    
	    con6y.close();       
	    cony.close();
	   
	}
	catch (Exception e) {
	    // Any failure, including a birth date that myStringToDateF cannot parse, closes both
	    // connections, shows the message in an error dialog over the form and returns false, which
	    // leaves the form open.
	    System.err.println ( "Exception: " + e.getMessage());
	    Persoane.inchide(con6y);
	    Persoane.inchide(cony);
	    JOptionPane.showMessageDialog(fram1, "Copilul nu a fost ad\u0103ugat \u00een baza de date: " + e.getMessage(), "Eroare!!", JOptionPane.ERROR_MESSAGE);
	    return false;
	}
	// O_fereastra blocks in its modal dialog, so true is returned only after the user dismisses
	// it.
	O_fereastra(fereastra_adauga);
	return true;
    }
//########################################################################################################################
    
    public void O_fereastra (JLabel fereastra_adauga) {
	
	    // Disposes the form before the success dialog appears; the caller disposes it again
	    // afterwards, which does nothing more to an already disposed window.
	    fram1.dispose();

	    final JDialog framexx = new JDialog();
	    framexx.setModalityType( Dialog.ModalityType.APPLICATION_MODAL);
	    framexx.setTitle("Succes!!");
	    JButton butonx2;
	    // NumeFamilie is concatenated directly between the fixed text pieces.
	    JLabel felicitari = new JLabel ("       Felicit\u0103ri! A\u021bi ad\u0103ugat un copil familiei" + NumeFamilie + "+!");
	    butonx2 = new JButton ("  Ie\u015fire  ");
	    JPanel panx2 = new JPanel();
	    panx2.add(butonx2);
	    JPanel panelNecesar2 = new JPanel();
	    JScrollPane Scroll2 = new JScrollPane (panelNecesar2);
	    panelNecesar2.setLayout( new BoxLayout ( panelNecesar2 , BoxLayout.Y_AXIS));
	    Container pan2 = framexx.getContentPane();
	    panelNecesar2.add(felicitari);
	    // Both the exit button and the window close button set the caller's label to true.
	    butonx2.addActionListener ( new ActionListener() { public void actionPerformed ( ActionEvent e ) {
							   fereastra_adauga.setText("true");
							   framexx.dispose();
	    } });
	    pan2.add(Scroll2 , BorderLayout.CENTER);
	    pan2.add(panx2 , BorderLayout.SOUTH); 
	    
	    framexx.addWindowListener( new WindowAdapter() {
		    
		public void windowClosing(WindowEvent e) {
		    fereastra_adauga.setText("true");
		}
		
	    });
	    
	    framexx.pack();
	    framexx.setLocation(450,220);
	    framexx.setSize(340,110);
	    // Modal: this call returns only when the dialog is closed, so rutina_mysql finishes only
	    // after the user acknowledges the success.
	    framexx.setVisible(true);
    }

    
//#############################################################################################################
        
    private static String selectedString ( ItemSelectable is )  {
	//   Returns the first selected item as a String

	Object selected[] = is.getSelectedObjects ( );
	// Returns the text "null" rather than null when nothing is selected, so the equals call in the
	// Combo1 listener never throws; the cast relies on the combos holding String items.
	return ((selected.length == 0) ? "null": (String) selected [0]);
    }

    private String numeSchema() {
	// Doubling each backtick lets the name sit inside a backtick-quoted schema identifier: a name
	// a`b becomes a``b.
	return numeBiserica.replace("`", "``");
    }
    
//#################################### DEFINIRE FUNCTIE ACTUALIZARE TABEL COPII ##################################
    public void ActualizareTabelCopii ( JTable tableCopii , Object[][] data , String index_familie ) {
	
	// Repeats the credential read of rutina_mysql because this method opens its own connection; on
	// failure it carries on with the values left in decrypt13 and decrypt23.
	try {
		    BufferedReader  in = new BufferedReader(new FileReader(partitia.Partitia1 + "/.Evidenta_biserici/mysql_user"));
			user13 = in.readLine().toString();
			pass13 = in.readLine().toString();
			in.close();
		    
		decrypt13 = SimpleStringCipher.decrypt(user13);
		decrypt23 = SimpleStringCipher.decrypt(pass13);
	    } 
	    catch (Exception eeee) {
		System.err.println ( "Exception: cvx " + eeee.getMessage());
	    }

	   
	    Connection conFamilii = null;
	    try {
		
		DefaultTableModel model2F = (DefaultTableModel) tableCopii.getModel();
		
		// Removes the model's rows directly from its data vector before the query, so the table is
		// already empty if the query then fails.
		model2F.getDataVector().removeAllElements(); 
	      
		conFamilii= DriverManager.getConnection ("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt13 , decrypt23);
		// Children of the family ordered by first name. The column numbers below follow the column
		// order used by the insert in rutina_mysql: 1 index, 3 and 4 names, 5 birth date, 7
		// blessed, 8 blessing date, 9 to 15 the remaining fields; column 6, the age, is not shown.
		PreparedStatement stmtFamilii = conFamilii.prepareStatement("SELECT * FROM `" + numeSchema() + "`.`Nume Copii` WHERE ((`Nume Copii`.`index_familie` LIKE ?)) ORDER BY `Nume Copii`.`Prenumele Copilului` ASC");  
		stmtFamilii.setString(1, index_familie);
		ResultSet resultFamilii1 = stmtFamilii.executeQuery();
		try
		{
		    int i1F = 0;
		    while (resultFamilii1.next())
		    {  
			// addRow receives data, an array of rows, as the row values, and each cell is
			// overwritten below; column 0 gets a running number starting at 1.
			model2F.addRow(data);   
			tableCopii.setValueAt(i1F+1,i1F,0);
			tableCopii.setValueAt(resultFamilii1.getString(3), i1F, 1);
			tableCopii.setValueAt(resultFamilii1.getString(4), i1F, 2);
			// Dates come back as yyyy-MM-dd and are shown as dd.MM.yyyy.
			format_Converter2F (resultFamilii1.getString(5));
			tableCopii.setValueAt(fF, i1F, 3);
			
			tableCopii.setValueAt(resultFamilii1.getString(7), i1F, 4);
			format_Converter2F (resultFamilii1.getString(8));
			// The fixed text stored when no blessing date was entered is shown as an empty cell.
			if (!fF.equals("01.01.1800"))
			    tableCopii.setValueAt(fF, i1F, 5);
			else
			    tableCopii.setValueAt("", i1F, 5);
			
			tableCopii.setValueAt(resultFamilii1.getString(9), i1F, 6);
			tableCopii.setValueAt(resultFamilii1.getString(10), i1F, 7);
			tableCopii.setValueAt(resultFamilii1.getString(11), i1F, 8);
			
			tableCopii.setValueAt(resultFamilii1.getString(12), i1F, 9);
			tableCopii.setValueAt(resultFamilii1.getString(13), i1F, 10);
			tableCopii.setValueAt(resultFamilii1.getString(14), i1F, 11);
			tableCopii.setValueAt(resultFamilii1.getString(15), i1F, 12);
			// The database index goes into column 13.
			tableCopii.setValueAt(resultFamilii1.getString(1), i1F, 13);
			i1F++;
		    }
		    tableCopii.clearSelection();
		    i1F=0;
		    resultFamilii1.close();
		}
		catch (SQLException ex)
		{
		    // A read error is logged under the Persoane logger; the rows already added stay in the
		    // table.
		    Logger.getLogger(Persoane.class.getName()).log(Level.SEVERE, null, ex);
		}
	
		conFamilii.close(); 
	    }
	    catch (SQLException ex) {
		// A connection or query failure is printed and the connection handed to Persoane.inchide;
		// the table stays empty.
		System.out.println ( "Exception: " + ex.getMessage());
		Persoane.inchide(conFamilii);
	    }
    }
}
