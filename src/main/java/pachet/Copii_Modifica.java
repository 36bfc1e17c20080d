/*
 * Shows a modal dialog for editing one child row picked from a family's children table, checks the
 * entries, writes them to MySQL and then reloads that table. The constructor copies the selected
 * row's cells into text fields and DA/NU combo boxes, links the blessing combo, checkbox and date
 * field through listeners, and shows the dialog at once. Pressing the button first lists empty
 * fields, then dates that do not parse; only when both checks pass does it call rutina_mysql,
 * which updates the child, recounts the family's children and shows O_fereastra, after which
 * ActualizareTabelCopii refills the table. The converters leave their result in the shared field
 * fF, and the caller's label fereastra_adauga is set to "true" whenever a dialog of this flow
 * closes.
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

public class Copii_Modifica {

    public String NumeFamilie;
    public JCheckBox binecuvantarex;
    public String numeFamilie;
    public ResultSet rs8xyz;
    /**
     * Output slot shared by format_ConverterF and format_Converter2F. Each call overwrites it, so
     * callers copy it right after the call, before the next conversion runs.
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
    /**
     * Database user (decrypt13) and password (decrypt23) are read from the credentials file and
     * passed through SimpleStringCipher.decrypt. Every DriverManager connection below uses them,
     * and they are read again before each database routine.
     */
    public String decrypt13;
    public String decrypt23;
    public JDialog fram1;
    /**
     * One label per row panel, indexed 0 to 10. The save check paints a label red to mark its
     * field as empty or invalid and paints it black again once the field is fixed.
     */
    public JLabel[] Denumiri;
    /**
     * Six text fields: 0 name, 1 first name, 2 birth date, 3 blessing date, 4 activities, 5 other
     * details. The indices do not line up with Denumiri: Casute[3] pairs with Denumiri[4],
     * Casute[4] with Denumiri[9] and Casute[5] with Denumiri[10].
     */
    public JTextField[] Casute;
    /**
     * Combo1 holds the blessing answer. Combo2 to Combo5 hold the DA/NU answers from table columns
     * 6 to 9 and pair with labels Denumiri[5] to Denumiri[8]. In every combo, "ALEGE" at index 0
     * counts as not filled in.
     */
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
     * Set again on every button press. conditie turns true when any required field is empty, and
     * valid turns false when a date fails isValidDate. The empty-field report takes precedence
     * over the date report.
     */
    public boolean conditie;
    public boolean valid;
    public JDialog frame_date;
    /**
     * The schema name for every query in this class. It is always passed through numeSchema before
     * being placed inside backtick quotes.
     */
    public String numeBiserica;
    
// ***************************** METODA #1 **********************************

public Copii_Modifica(JTable table, DefaultTableModel model, JScrollPane scrollPane1, String name, JLabel fereastra_adauga, JTable tableP, JInternalFrame fereastra, DefaultTableModel modelP, int RindF, int Rind, Object[][] dataF, Object[][] data, JScrollPane scrollPaneP, JComboBox CautareSpecificaF, JTextField SearchF, JLabel conditie_selectie, JLabel FamiliaC, String index_familie, String nume_familie) {
        
        // name becomes the schema used later by rutina_mysql and ActualizareTabelCopii.
        numeBiserica = name;

        computername3 = System.getProperty("user.name");
           
        // Partitia() runs here, before any later code builds the credentials path from
        // partitia.Partitia1.
        partitia = new CalePartitie();   
        partitia.Partitia();
    
            fram1 = new JDialog();
	    // Because the dialog is application modal, setVisible(true) at the end of the constructor
	    // blocks until the dialog goes away. The constructor therefore returns only after the edit
	    // is saved or abandoned.
	    fram1.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
	    fram1.setTitle("Modifică datele copilului selectat!");
            pane = fram1.getContentPane();
            pane.setLayout(new BorderLayout());
            panel = new JPanel();
            scrollPane = new JScrollPane(panel);
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            panxx5 = new JPanel();
                  
            // NumeFamilie is also used in the success message that O_fereastra shows.
            NumeFamilie = nume_familie;

            numeFamilie = NumeFamilie;
            
            // Eleven fixed-size rows are stacked by the vertical BoxLayout. Equal preferred,
            // minimum and maximum sizes stop BoxLayout from stretching a row. Each row uses a null
            // layout, so its label and input must be placed by hand with setSize and setLocation.
            panx = new JPanel[11];
		Denumiri = new JLabel[11];
                Casute = new JTextField[6];
            
            for (int i = 0; i < 11; i++) {
                panx[i] = new JPanel();
                panx[i].setLayout(null);
                panx[i].setPreferredSize(new Dimension(590, 40));
                panx[i].setMaximumSize(new Dimension(590, 40));
                panx[i].setMinimumSize(new Dimension(590, 40));
                panel.add(panx[i]);
            }
            
                   Denumiri[0] = new JLabel("Numele copilului:");
                   Denumiri[0].setSize(135, 30);
                   Denumiri[0].setLocation(10, 10);
                   Casute[0] = new JTextField(20);
		   Casute[0].setSize(240, 30);
		   Casute[0].setLocation(145, 10);
                   // The table's columns, as ActualizareTabelCopii fills them, are: 0 position, 1
                   // name, 2 first name, 3 birth date dd.MM.yyyy, 4 blessed DA/NU, 5 blessing date
                   // or "", 6 to 9 DA/NU answers, 10 activities, 11 details, 13 the child's
                   // database index. A null cell would throw on toString().
                   Casute[0].setText(table.getValueAt(RindF, 1).toString());
		   panx[0].add(Denumiri[0]);
		   panx[0].add(Casute[0]);
                  		    
		   Denumiri[1] = new JLabel("Prenumele copilului:");
                   Denumiri[1].setSize(150, 30);
                   Denumiri[1].setLocation(10, 10);
                   Casute[1] = new JTextField(20);
		   Casute[1].setSize(240, 30);
		   Casute[1].setLocation(160, 10);
                   Casute[1].setText(table.getValueAt(RindF, 2).toString());
		   panx[1].add(Denumiri[1]);
		   panx[1].add(Casute[1]);
                   
                   Denumiri[2] = new JLabel("Data na\u0219terii (zz.ll.aaaa):");
                   Denumiri[2].setSize(190, 30);
                   Denumiri[2].setLocation(10, 10);
                   Casute[2] = new JTextField(20);
		   Casute[2].setSize(240, 30);
		   Casute[2].setLocation(198, 10);
                   Casute[2].setText(table.getValueAt(RindF, 3).toString());
		   panx[2].add(Denumiri[2]);
		   panx[2].add(Casute[2]);
                   
                   Denumiri[3] = new JLabel("A fost adus la binecuvântare:");
                   Denumiri[3].setSize(230, 30);
                   Denumiri[3].setLocation(10, 10);
                   Combo1 = new JComboBox();
		   Combo1.setSize(110, 30);
		   Combo1.setLocation(225, 10);
                   Combo1.addItem("ALEGE");
		   Combo1.addItem("DA");
		   Combo1.addItem("NU");
		   panx[3].add(Denumiri[3]);
		   panx[3].add(Combo1);
                   
                   // checkbox: Data binecuvântării
                   binecuvantarex = new JCheckBox();
                   // The checkbox starts disabled. It is enabled only when the blessing answer is
                   // DA, either here from column 4 or later through the Combo1 listener.
                   binecuvantarex.setSize(30, 20);
                   binecuvantarex.setLocation(10,15);
                   binecuvantarex.setEnabled(false);
                   
                   Denumiri[4] = new JLabel("Data binecuvântării (zz.ll.aaaa):");
                   Denumiri[4].setSize(240, 30);
                   Denumiri[4].setLocation(40, 10);
                   Casute[3] = new JTextField(20);
		   Casute[3].setSize(240, 30);
		   Casute[3].setLocation(273, 10);
                   // Whether this field is editable is the flag the save step reads. An editable
                   // field must hold a valid date, while a locked field is skipped and later saved
                   // as the 01.01.1800 placeholder.
                   Casute[3].setEditable(false);
                   Casute[3].setText(table.getValueAt(RindF, 5).toString());
                   // The row's original blessing date is captured once, and both listeners reuse
                   // it. Checking the box again after clearing it puts this original value back,
                   // not whatever was typed before.
                   String data_bin = table.getValueAt(RindF, 5).toString();
		   panx[4].add(binecuvantarex);
                   panx[4].add(Denumiri[4]);
		   panx[4].add(Casute[3]);
                   
       
                      // Only the exact text "DA" selects DA. Any other value, including an empty
                      // cell, selects NU. Combo1's action listener is attached only later, so this
                      // initial selection does not trigger it.
                      if (table.getValueAt(RindF, 4).toString().equals("DA")) {
                          Combo1.setSelectedIndex(1);
                          binecuvantarex.setEnabled(true);
                      }
                      else {
                         Combo1.setSelectedIndex(2);
                      }
                   
                   // A stored blessing date opens the field and ticks the box. The item listener
                   // is added after this step, so ticking the box here does not overwrite the text
                   // with data_bin.
                   if (!Casute[3].getText().toString().equals("")) {
                      Casute[3].setEditable(true);
                      binecuvantarex.setSelected(true);
                   }
                   
                   // Ticking the box opens the field and restores the original date. Unticking it
                   // empties and locks the field, so the save step then ignores the blessing date
                   // and writes the placeholder instead.
                   binecuvantarex.addItemListener(new ItemListener() {
                        public void itemStateChanged(ItemEvent e) {
                            if (binecuvantarex.isSelected()) {
                                Casute[3].setEditable(true);
                                Casute[3].setText(data_bin);
                            }
                            else {
                                Casute[3].setEditable(false);
                                Casute[3].setText("");
                            }
                        }
            
                    }
                  );
                   
                              // Choosing DA enables the checkbox and, if the row had a blessing
                              // date, ticks it again. Through the item listener, that tick puts
                              // the original date back. Choosing NU or ALEGE disables and unticks
                              // the box, which empties and locks the date field.
                              ActionListener actionxx1 = new ActionListener ()
                            {
                            public void actionPerformed(ActionEvent actionEvent)
                                   {
                                            // The source is Combo1, and JComboBox implements
                                            // ItemSelectable, so this cast holds.
                                            ItemSelectable is = (ItemSelectable)actionEvent.getSource();
                                            try {
                                                if (selectedString(is).equals("DA")) {
                                                        binecuvantarex.setEnabled(true);
                                                          if (!data_bin.equals("")) {
                                                                Casute[3].setEditable(true);
                                                                Casute[3].setText(data_bin);
                                                                binecuvantarex.setSelected(true);
                                                          }
                                                }
                                                else {
                                                    binecuvantarex.setEnabled(false);
                                                    binecuvantarex.setSelected(false);
                                                }
                                            }   catch (Exception e)
                                                {
                                                           System.err.println("Exception: " + e.getMessage());
                                                 }
                            }
                            };
                    // The listener is registered after the initial setSelectedIndex, so only
                    // selections made by the user reach it.
                    Combo1.addActionListener(actionxx1);
                   
                   Denumiri[5] = new JLabel("Actualii p\u0103rin\u021bi sunt adoptivi:");
                   Denumiri[5].setSize(245, 30);
                   Denumiri[5].setLocation(10, 10);
                   Combo2 = new JComboBox();
		   Combo2.setSize(110, 30);
		   Combo2.setLocation(220, 10);
                   Combo2.addItem("ALEGE");
		   Combo2.addItem("DA");
		   Combo2.addItem("NU");
                   // A non-editable JComboBox ignores setSelectedItem for a value that is not
                   // among its items. Any cell other than ALEGE, DA or NU therefore leaves "ALEGE"
                   // selected, and the save check then reports the field as not filled in.
                   Combo2.setSelectedItem(table.getValueAt(RindF, 6).toString());
		   panx[5].add(Denumiri[5]);
		   panx[5].add(Combo2);
            
                   Denumiri[6] = new JLabel("Este membru în biserică:");
                   Denumiri[6].setSize(180, 30);
                   Denumiri[6].setLocation(10, 10);
                   Combo3 = new JComboBox();
		   Combo3.setSize(110, 30);
		   Combo3.setLocation(190, 10);
                   Combo3.addItem("ALEGE");
		   Combo3.addItem("DA");
		   Combo3.addItem("NU");
                   Combo3.setSelectedItem(table.getValueAt(RindF, 7).toString());
		   panx[6].add(Denumiri[6]);
		   panx[6].add(Combo3);
                   
                   Denumiri[7] = new JLabel("Frecventează biserica:");
                   Denumiri[7].setSize(170, 30);
                   Denumiri[7].setLocation(10, 10);
                   Combo4 = new JComboBox();
		   Combo4.setSize(110, 30);
		   Combo4.setLocation(180, 10);
                   Combo4.addItem("ALEGE");
		   Combo4.addItem("DA");
		   Combo4.addItem("NU");
                   Combo4.setSelectedItem(table.getValueAt(RindF, 8).toString());
		   panx[7].add(Denumiri[7]);
		   panx[7].add(Combo4);
                   
                   Denumiri[8] = new JLabel("Frecventează altă biserica:");
                   Denumiri[8].setSize(210, 30);
                   Denumiri[8].setLocation(10, 10);
                   Combo5 = new JComboBox();
		   Combo5.setSize(110, 30);
		   Combo5.setLocation(215, 10);
                   Combo5.addItem("ALEGE");
		   Combo5.addItem("DA");
		   Combo5.addItem("NU");
                   Combo5.setSelectedItem(table.getValueAt(RindF, 9).toString());
		   panx[8].add(Denumiri[8]);
		   panx[8].add(Combo5);
                   
                   Denumiri[9] = new JLabel("Activit\u0103\u021bi în biserică:");
                   Denumiri[9].setSize(160, 30);
                   Denumiri[9].setLocation(10, 10);
                   Casute[4] = new JTextField(20);
		   Casute[4].setSize(350, 30);
		   Casute[4].setLocation(165, 10);
                   Casute[4].setText(table.getValueAt(RindF, 10).toString());
		   panx[9].add(Denumiri[9]);
		   panx[9].add(Casute[4]);
                   
                   Denumiri[10] = new JLabel("Alte detalii:");
                   Denumiri[10].setSize(100, 30);
                   Denumiri[10].setLocation(10, 10);
                   Casute[5] = new JTextField(20);
		   Casute[5].setSize(350, 30);
		   Casute[5].setLocation(105, 10);
                   Casute[5].setText(table.getValueAt(RindF, 11).toString());
		   panx[10].add(Denumiri[10]);
		   panx[10].add(Casute[5]);
            
                   
                   butonx = new JButton("Modifică Datele Copilului Selectat");
                   butonx.setSize(470, 30);
                   butonx.setLocation(40, 10);
                   panxx5.add(butonx);

                         
                   // Added without a constraint, the scroll pane takes BorderLayout's centre area,
                   // and the save button's panel sits below it.
                   pane.add(scrollPane);
                   pane.add(panxx5, BorderLayout.SOUTH);
                   
                   // Closing the dialog with the window's close control still tells the caller,
                   // through the shared label, that the edit window is finished.
                   fram1.addWindowListener(new WindowAdapter() {
                                public void windowClosing(WindowEvent e) {
                                    fereastra_adauga.setText("true");
                                }
                            }
                    );
                    
                   
                   // Hiding the dialog sends the same "true" signal. The other three events only
                   // print to the console.
                   fram1.addComponentListener(new ComponentListener() {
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
                                }
                   );
                   
                   butonx.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                    // The flags are reset at the start of each press, so a problem
                                    // found on an earlier press does not block a later, corrected
                                    // one.
                                    valid = true;
                                    conditie = false;
                                      
                                        // Two report panels are built on each press: panelNecesar
                                        // lists empty fields and panelNecesar2 lists badly formed
                                        // dates. At most one of them is shown.
                                        JPanel panelNecesar = new JPanel();
                                        JScrollPane Scroll = new JScrollPane(panelNecesar);
                                        panelNecesar.setLayout(new BoxLayout(panelNecesar, BoxLayout.Y_AXIS));
                                        JLabel titlu = new JLabel("Următoarele elemente sunt necompletate:");
				        titlu.setSize(330, 30);
                                        titlu.setLocation(10, 10);
                                        JPanel panelTitlu = new JPanel();
                                        panelTitlu.setLayout(null);
                                        panelTitlu.setPreferredSize(new Dimension(330, 50));
                                        panelTitlu.setMaximumSize(new Dimension(330, 50));
                                        panelTitlu.setMinimumSize(new Dimension(330, 50));
                                        panelTitlu.add(titlu); 
                                        panelNecesar.add(panelTitlu);
                                        
                                        JPanel panelNecesar2 = new JPanel();
                                        JScrollPane Scroll2 = new JScrollPane(panelNecesar2);
                                        panelNecesar2.setLayout(new BoxLayout(panelNecesar2, BoxLayout.Y_AXIS));
                                        JLabel titlu2 = new JLabel("Următoarele date sunt introduse incorect:");
				        titlu2.setSize(330, 30);
                                        titlu2.setLocation(10, 10);
                                        JPanel panelTitlu2 = new JPanel();
                                        panelTitlu2.setLayout(null);
                                        panelTitlu2.setPreferredSize(new Dimension(330, 50));
                                        panelTitlu2.setMaximumSize(new Dimension(330, 50));
                                        panelTitlu2.setMinimumSize(new Dimension(330, 50));
                                        panelTitlu2.add(titlu2); 
                                        panelNecesar2.add(panelTitlu2);
                                        
                                        String x = "- ";
                                        JLabel xx = new JLabel();
                                        String x2 = "- ";
                                        JLabel xx2 = new JLabel();
                                        
                                        // First pass: any label still red from an earlier press
                                        // turns black again once its field has text or its combo
                                        // is off ALEGE. This happens before the checks below
                                        // repaint the labels that still fail.
                                        for (int i = 0; i < 3; i++) {
                                          if (!Casute[i].getText().toString().equals("") && Denumiri[i].getForeground().equals(Color.red)) {
                                             Denumiri[i].setForeground(Color.black);
                                          }
                                        }
                                        
                                        if (!Casute[3].getText().toString().equals("") && Denumiri[4].getForeground().equals(Color.red)) {
                                             Denumiri[4].setForeground(Color.black);
                                          }
                                        
                                        if (!Casute[4].getText().toString().equals("") && Denumiri[9].getForeground().equals(Color.red)) {
                                             Denumiri[9].setForeground(Color.black);
                                          }
                                        
                                        if (!Casute[5].getText().toString().equals("") && Denumiri[10].getForeground().equals(Color.red)) {
                                             Denumiri[10].setForeground(Color.black);
                                          }
                                        
                                        if (!Combo1.getSelectedItem().toString().equals("ALEGE") && Denumiri[3].getForeground().equals(Color.red)) {
                                             Denumiri[3].setForeground(Color.black);
                                          }
                                        
                                        if (!Combo2.getSelectedItem().toString().equals("ALEGE") && Denumiri[5].getForeground().equals(Color.red)) {
                                             Denumiri[5].setForeground(Color.black);
                                          }
                                        
                                        if (!Combo3.getSelectedItem().toString().equals("ALEGE") && Denumiri[6].getForeground().equals(Color.red)) {
                                             Denumiri[6].setForeground(Color.black);
                                          }
                                        
                                        if (!Combo4.getSelectedItem().toString().equals("ALEGE") && Denumiri[7].getForeground().equals(Color.red)) {
                                             Denumiri[7].setForeground(Color.black);
                                          }
                                        
                                        if (!Combo5.getSelectedItem().toString().equals("ALEGE") && Denumiri[8].getForeground().equals(Color.red)) {
                                             Denumiri[8].setForeground(Color.black);
                                          }
                                        
                                        // Second pass: every editable, empty field gets a red
                                        // label and a line "- " followed by the label text in the
                                        // report, and conditie is set. Fields 0 to 2 are always
                                        // editable, so name, first name and birth date are always
                                        // required.
                                        for (int i = 0; i < 3; i++) {
                                          if (Casute[i].isEditable() && Casute[i].getText().toString().equals("")) {
                                             Denumiri[i].setForeground(Color.red);
                                             x = x + Denumiri[i].getText().toString();
                                             xx = new JLabel(x);
                                             xx.setForeground(Color.red);
                                             panelNecesar.add(xx);
                                             x = "- ";
                                             fram1.repaint();
                                             conditie = true;
                                          }
                                        }
                                        
                                        // For the combos, leaving ALEGE selected counts as an
                                        // empty field.
                                        if (Combo1.getSelectedItem().toString().equals("ALEGE")) {
                                             Denumiri[3].setForeground(Color.red);
                                             x = x + Denumiri[3].getText().toString();
                                             xx = new JLabel(x);
                                             xx.setForeground(Color.red);
                                             panelNecesar.add(xx);
                                             x = "- ";
                                             fram1.repaint();
                                             conditie = true;
                                        } 
                                        
                                        // The blessing date is required only while its field is
                                        // editable, which means only while the checkbox is ticked.
                                        if (Casute[3].isEditable() && Casute[3].getText().toString().equals("")) {
                                             Denumiri[4].setForeground(Color.red);
                                             x = x + Denumiri[4].getText().toString();
                                             xx = new JLabel(x);
                                             xx.setForeground(Color.red);
                                             panelNecesar.add(xx);
                                             x = "- ";
                                             fram1.repaint();
                                             conditie = true;
                                        } 
        
                                        if (Combo2.getSelectedItem().toString().equals("ALEGE")) {
                                             Denumiri[5].setForeground(Color.red);
                                             x = x + Denumiri[5].getText().toString();
                                             xx = new JLabel(x);
                                             xx.setForeground(Color.red);
                                             panelNecesar.add(xx);
                                             x = "- ";
                                             fram1.repaint();
                                             conditie = true;
                                        } 
                                        
                                        if (Combo3.getSelectedItem().toString().equals("ALEGE")) {
                                             Denumiri[6].setForeground(Color.red);
                                             x = x + Denumiri[6].getText().toString();
                                             xx = new JLabel(x);
                                             xx.setForeground(Color.red);
                                             panelNecesar.add(xx);
                                             x = "- ";
                                             fram1.repaint();
                                             conditie = true;
                                        }
                                        
                                        if (Combo4.getSelectedItem().toString().equals("ALEGE")) {
                                             Denumiri[7].setForeground(Color.red);
                                             x = x + Denumiri[7].getText().toString();
                                             xx = new JLabel(x);
                                             xx.setForeground(Color.red);
                                             panelNecesar.add(xx);
                                             x = "- ";
                                             fram1.repaint();
                                             conditie = true;
                                        }
                                        
                                        if (Combo5.getSelectedItem().toString().equals("ALEGE")) {
                                             Denumiri[8].setForeground(Color.red);
                                             x = x + Denumiri[8].getText().toString();
                                             xx = new JLabel(x);
                                             xx.setForeground(Color.red);
                                             panelNecesar.add(xx);
                                             x = "- ";
                                             fram1.repaint();
                                             conditie = true;
                                        }
                                        
                                        if (Casute[4].isEditable() && Casute[4].getText().toString().equals("")) {
                                             Denumiri[9].setForeground(Color.red);
                                             x = x + Denumiri[9].getText().toString();
                                             xx = new JLabel(x);
                                             xx.setForeground(Color.red);
                                             panelNecesar.add(xx);
                                             x = "- ";
                                             fram1.repaint();
                                             conditie = true;
                                        }
                                        
                                        if (Casute[5].isEditable() && Casute[5].getText().toString().equals("")) {
                                             Denumiri[10].setForeground(Color.red);
                                             x = x + Denumiri[10].getText().toString();
                                             xx = new JLabel(x);
                                             xx.setForeground(Color.red);
                                             panelNecesar.add(xx);
                                             x = "- ";
                                             fram1.repaint();
                                             conditie = true;
                                        }
                                        
                                        // date corecte de nastere?
                                        
                                        if (!isValidDate(Casute[2].getText().toString())) {
                                             valid = false;
                                             Denumiri[2].setForeground(Color.red);
                                             x2 = x2 + Denumiri[2].getText().toString();
                                             xx2 = new JLabel(x2);
                                             xx2.setForeground(Color.red);
                                             panelNecesar2.add(xx2);
                                             x2 = "- ";
                                        }
                                        else {
                                            Denumiri[2].setForeground(Color.black);
                                         }
                                        
                                        // The blessing date is checked only when its field is
                                        // editable. Otherwise its label is set back to black.
                                        if (Casute[3].isEditable() && !isValidDate(Casute[3].getText().toString())) {
                                             valid = false;
                                             Denumiri[4].setForeground(Color.red);
                                             x2 = x2 + Denumiri[4].getText().toString();
                                             xx2 = new JLabel(x2);
                                             xx2.setForeground(Color.red);
                                             panelNecesar2.add(xx2);
                                             x2 = "- ";
                                        }
                                        else {
                                            Denumiri[4].setForeground(Color.black);
                                         }
                                    
                                    
                                    // Order of outcomes: empty fields show frame_date; otherwise
                                    // bad dates show framexx; only when both checks pass is the
                                    // data saved.
                                    if (!conditie) {
                                          
                                        if (!valid) {
                                    
                                            // The Ieşire button is appended under the list of bad
                                            // dates and only closes this report. The edit dialog
                                            // stays open for corrections. setSize after pack
                                            // replaces the packed size with 400×550.
                                            final JDialog framexx = new JDialog();
                                            framexx.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                                            framexx.setTitle("Date necompletate1!");
                                            Container pan2 = framexx.getContentPane();
                                            JButton butonx2 = new JButton("  Ie\u015fire  ");
                                            panelNecesar2.add(butonx2);
                                            butonx2.addActionListener(new ActionListener() {
                                            public void actionPerformed(ActionEvent e) {
                                             framexx.dispose();
                                         }});
    
                                            pan2.add(Scroll2);
		                            framexx.pack(); 
		                            framexx.setLocation(500, 50);
                                            framexx.setSize(400, 550);
		                            framexx.setVisible(true);
                                        }
                                        else {
                                          if (!conditie) {
                                              System.out.println("EXECUTIE SIGURA!!!!!");
                                            
                                              // A locked blessing date field is filled with
                                              // 01.01.1800. rutina_mysql stores it as 1800-01-01,
                                              // and ActualizareTabelCopii turns that value back
                                              // into an empty cell.
                                              if (!Casute[3].isEditable()) {
                                                  Casute[3].setText("01.01.1800");
                                              }
                                              // Column 13 of the table holds the child's index in
                                              // the database. rutina_mysql ends by showing the
                                              // modal success dialog, so the table is reloaded
                                              // only after that dialog is closed. When the update
                                              // failed, the error was shown and the dialog stays open.
                                              if (!rutina_mysql(fereastra_adauga, index_familie, table.getValueAt(RindF, 13).toString()))
                                                  return;
                                              // dataF supplies the initial cells of each new row
                                              // while the table is refilled from the database.
                                              ActualizareTabelCopii(table, dataF, index_familie);
                                              // Tells the caller that the edit finished
                                              // successfully.
                                              fereastra_adauga.setText("true");
                                              fram1.dispose();
                                          }
                                        }
                                    }
                                    
                                    else {
                                        // Shown when at least one required field is empty. Like
                                        // the bad-date report, it only closes itself and leaves
                                        // the edit dialog open.
                                        frame_date = new JDialog();
		                        frame_date.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		                        frame_date.setTitle("Date necompletate!");
                                        Container pan = frame_date.getContentPane();
                                        JButton butonx = new JButton("  Ie\u015fire  ");
                                        panelNecesar.add(butonx);
                                        butonx.addActionListener(new ActionListener() {
                                            public void actionPerformed(ActionEvent e) {
                                             frame_date.dispose();
                                         }});
    
                                        pan.add(Scroll);
		                        frame_date.pack(); 
		                        frame_date.setLocation(500, 50);
                                        frame_date.setSize(400, 550);
		                        frame_date.setVisible(true);
                                    }
                                   
                                }});
                   
                   
                   // setSize after pack fixes the dialog at 600×510, and resizing is turned off
                   // because every row has a fixed size. setVisible(true) blocks here because the
                   // dialog is modal.
                   fram1.setResizable(false);
                   fram1.pack(); 
                   fram1.setLocation(250, 40);
                   fram1.setSize(600, 510);
                   fram1.setVisible(true);
               
           
       
    }

    
    // ***************** METODA #2 pentru verificarea datei de naștere *********************

    public boolean isValidDate(String inDate) {

	// Returns true only for a non-null string that, once trimmed, is exactly as long as the
	// pattern and parses under strict rules.
	if (inDate == null)
	    return false;

        //set the format to use as a constructor argument
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

	// "dd.MM.yyyy" is 10 characters long, so the trimmed input must be exactly 10 characters. For
	// example, "1.2.2010" (8 characters) and a valid date followed by an extra character (11
	// characters) are both rejected before parsing.
	if (inDate.trim().length() != dateFormat.toPattern().length())
	    return false;

	// Strict parsing rejects out-of-range fields such as day 31 in a 30-day month, instead of
	// rolling them over into the next month.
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

    /**
     * Turns yyyy-MM-dd into dd.MM.yyyy in fF by taking characters 0–3, 5–6 and 8–9. For example,
     * "1800-01-01" becomes "01.01.1800". Anything after position 10 is ignored. A string shorter
     * than 10 characters throws StringIndexOutOfBoundsException, and null throws
     * NullPointerException.
     */
    public void format_Converter2F(String s){
      String year = s.substring(0, 4);
      String month = s.substring(5, 7);
      String day = s.substring(8, 10);
      fF = day+"."+month+"."+year;
             
                }
    
    /**
     * Turns dd.MM.yyyy into yyyy-MM-dd in fF, the form written to the database. For example,
     * "01.01.1800" becomes "1800-01-01". The input is expected to have passed isValidDate, which
     * guarantees its 10-character length.
     */
    public void format_ConverterF(String s){
      String day = s.substring(0, 2);
      String month = s.substring(3, 5);
      String year = s.substring(6, 10);
      fF = year+"-"+month+"-"+day;   
 	 	   
                }

    /**
     * In the standard JDK, DateFormat.getInstance() returns a SimpleDateFormat, which the cast
     * relies on. The pattern is applied to that same instance, so df.parse reads yyyy-MM-dd. This
     * parse is lenient by default.
     */
    public Date myStringToDateF(String s) throws ParseException{
           DateFormat df = DateFormat.getInstance();
           SimpleDateFormat sdf = (SimpleDateFormat) df;
           sdf.applyPattern("yyyy-MM-dd");
           return df.parse(s);
    }

    
    // ************************** METODA #3 ***************************************
    
    public boolean rutina_mysql(JLabel fereastra_adauga, String index_familie, String index_Copil) {
   
   
    try
    {
        // The first line of the file is taken as the user and the second as the password. If
        // reading fails, only a message is printed, the credential fields keep their earlier
        // values, and a connection failure below then ends up in the error dialog.
        BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
        user13 = in.readLine().toString();
        pass13 = in.readLine().toString();
        in.close();
        decrypt13 = SimpleStringCipher.decrypt(user13);
        decrypt23 = SimpleStringCipher.decrypt(pass13);
        }
        catch(Exception eeee)
        {
            System.err.println("Exception: cvx "+eeee.getMessage());
        }

    try {

   	Class.forName("com.mysql.jdbc.Driver").newInstance();

          con6y = null;
          cony = null;
          ResultSet rs6y = null;

	 
    // Two connections to the same database: con6y runs the child UPDATE, and cony runs the index
    // query, the child count and the family update.
    con6y = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt13,decrypt23);
    cony = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt13,decrypt23);
   								   			
              
		stmt6y = con6y.createStatement();
                
                stmt8xyz = cony.createStatement();
                
                Statement stmtx = cony.createStatement();
 	 
       // Finds the highest child index through a descending sort limited to one row. An empty
       // table leaves rezultatIndex at 0, so it becomes 1 after the increment.
       rs8xyz = stmt8xyz.executeQuery("SELECT `index` FROM `"+numeSchema(numeBiserica)+"`.`Nume Copii` ORDER BY `index` DESC LIMIT 1");

       rezultatIndex = 0;
       while (rs8xyz.next()) {
           rezultatIndex = rs8xyz.getInt(1);
       } 
      
       rezultatIndex++;
        
       // The birth date is converted and copied out of fF right away, because the blessing date
       // conversion below reuses fF.
       format_ConverterF(Casute[2].getText().toString().trim());
       String Data_nastere = fF;
       Date datex = myStringToDateF(fF);
       Date datay = new Date();
       
       // The age is whole days divided by 365 and truncated, with leap days ignored. For example,
       // a difference of 3,652 days gives 10, and 364 days gives 0. Math.abs keeps a future birth
       // date from producing a negative age.
       long diff2 = Math.abs(datay.getTime() - datex.getTime());
       long varsta = diff2 / 24 / 60 / 60 / 1000 / 365;
       
       String Varstav = String.valueOf(varsta);
       // Default used when the blessing date field is empty. It is the same placeholder that
       // ActualizareTabelCopii displays as an empty cell.
       String Data_binecuvantarii = "1800-01-01";
       
       if (!Casute[3].getText().toString().equals("")) {
          format_ConverterF(Casute[3].getText().toString().trim());
          Data_binecuvantarii = fF;
       }
               
       // Updates the child's row by its database index, taken from table column 13, and always
       // sets the first column named in the SET clause to 'DA'. Parameters 1 to 13 follow the
       // field order, and Combo2's answer goes to the `Orfan` column. numeSchema escapes the
       // schema name, which sits inside backticks and cannot be a bound parameter.
       PreparedStatement stmtCopil = con6y.prepareStatement("UPDATE `"+numeSchema(numeBiserica)+"`.`Nume Copii`" + "SET `Copil \u00een via\u0163\u0103` = 'DA', " + "`Numele Copilului` = ?," + "`Prenumele Copilului` = ?, " + "`Data Na\u015fterii a Copilului` = ?," + "`Vârsta Copilului` = ?, " + "`Adus la Binecuvântare` = ?," + "`Data Binecuvântării` = ?, " + "`Orfan` = ?," + "`Membru în biserică` = ?, " + "`Frecventează biserica` = ?," + "`Frecventează altă biserică` = ?, "  + "`Activit\u0103\u0163i în biserică` = ?," + "`Alte Detalii` = ? " + "WHERE `Nume Copii`.`index` = ?");
       stmtCopil.setString(1, Casute[0].getText().toString());
       stmtCopil.setString(2, Casute[1].getText().toString());
       stmtCopil.setString(3, Data_nastere);
       stmtCopil.setString(4, Varstav);
       stmtCopil.setString(5, Combo1.getSelectedItem().toString());
       stmtCopil.setString(6, Data_binecuvantarii);
       stmtCopil.setString(7, Combo2.getSelectedItem().toString());
       stmtCopil.setString(8, Combo3.getSelectedItem().toString());
       stmtCopil.setString(9, Combo4.getSelectedItem().toString());
       stmtCopil.setString(10, Combo5.getSelectedItem().toString());
       stmtCopil.setString(11, Casute[4].getText().toString());
       stmtCopil.setString(12, Casute[5].getText().toString());
       stmtCopil.setString(13, index_Copil);
       stmtCopil.executeUpdate();
       
       // recalculează numărul de copii ai familiei
       
       PreparedStatement stmtNumar = cony.prepareStatement("SELECT `index` FROM `"+numeSchema(numeBiserica)+"`.`Nume Copii` WHERE `Nume Copii`.`index_familie` LIKE ?");
       stmtNumar.setString(1, index_familie);
       ResultSet rsx = stmtNumar.executeQuery();
       int indexCop = 0;
       while (rsx.next()) {
              indexCop++;
                }     
                             
       // Stores the recount as text in the family's `Nr. Copii` column, so the family row agrees
       // with the children table after the edit.
       PreparedStatement stmtFamilie = cony.prepareStatement("UPDATE `"+numeSchema(numeBiserica)+"`.`Familii` "+"SET "+"`Nr. Copii`"+" = ? WHERE `Familii`.`index` = ?");
       stmtFamilie.setString(1, String.valueOf(indexCop));
       stmtFamilie.setString(2, index_familie);
       stmtFamilie.executeUpdate();
                             

       if (rs6y != null) {
          rs6y.close();
        } 
       
       // These close calls run only on success. On any exception, the catch below hands both
       // connections to Persoane.inchide instead.
       rs8xyz.close();
       con6y.close();
       cony.close();
    } catch (Exception e) {
        System.err.println("Exception: "+e.getMessage());
        Persoane.inchide(con6y);
        Persoane.inchide(cony);
        JOptionPane.showMessageDialog(fram1, "Datele copilului nu au fost modificate \u00een baza de date: "+e.getMessage(), "Eroare!!", JOptionPane.ERROR_MESSAGE);
        return false;
      } 
       // afișează fereastra de confirmare
       O_fereastra(fereastra_adauga);  
       return true;
    }

    
    // ******************** METODA #4 ********************************
    public void O_fereastra(JLabel fereastra_adauga) {
       
    // The edit dialog is disposed before the success message opens, so the message takes its
    // place.
    fram1.dispose();      
    final JDialog framexx = new JDialog();
    framexx.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
    framexx.setTitle("Succes!!");
    // The message names the family using NumeFamilie, which the constructor set from nume_familie.
    JLabel felicitari = new JLabel("    Felicit\u0103ri! A\u021bi modificat datele copilului care apar\u021bine familiei " + NumeFamilie + "!");
    JButton butonx2 = new JButton("  Ie\u015fire  ");
    JPanel panx2 = new JPanel();
    panx2.add(butonx2);
                                            
    JPanel panelNecesar2 = new JPanel();
    JScrollPane Scroll2 = new JScrollPane(panelNecesar2);
    panelNecesar2.setLayout(new BoxLayout(panelNecesar2, BoxLayout.Y_AXIS));
                                         
    Container pan2 = framexx.getContentPane();
    panelNecesar2.add(felicitari);
    // Both the Ieşire button and the window's close control set the caller's label to "true"
    // before the message goes away.
    butonx2.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
             fereastra_adauga.setText("true");
             framexx.dispose();
         }});
    pan2.add(Scroll2, BorderLayout.CENTER);
    pan2.add(panx2, BorderLayout.SOUTH);
    framexx.addWindowListener(new WindowAdapter() {
                                public void windowClosing(WindowEvent e) {
                                   fereastra_adauga.setText("true");
                                }
                            }
                    );
    framexx.pack(); 
    framexx.setLocation(450, 220);
    // setSize after pack fixes the message at 520×110. setVisible(true) blocks until it is closed,
    // because the dialog is modal.
    framexx.setSize(520, 110);
    framexx.setVisible(true);
    }
    
    
    // ****************************** METODA #5 *******************************
    
    private static String numeSchema(String nume)
  {
        // Doubling each backtick lets the name sit inside a backtick-quoted MySQL identifier. For
        // example, a`b becomes a``b. A null name throws NullPointerException.
        return nume.replace("`", "``");
    }

    private static String selectedString(ItemSelectable is)
  {
        // Returns the first selected item, or the literal text "null" when nothing is selected.
        // The String cast holds because every combo in this class holds only strings.
        Object selected[] = is.getSelectedObjects();
        return ((selected.length == 0) ? "null" : (String)selected[0]);
    }

    
    
    // ******************** METODA #6 ********************************
    public void ActualizareTabelCopii(JTable tableCopii, Object[][] data, String index_familie) {
        
    try
    {
        // Reads the credentials again, in the same way as rutina_mysql. A read failure is only
        // printed, and the connection below then reports its own error.
        BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
        user13 = in.readLine().toString();
        pass13 = in.readLine().toString();
        in.close();
        decrypt13 = SimpleStringCipher.decrypt(user13);
        decrypt23 = SimpleStringCipher.decrypt(pass13);
        }
    catch(Exception eeee)
       {
           System.err.println("Exception: cvx "+eeee.getMessage());
        }
 	
   Connection conFamilii = null;
   try {
     
    // Emptying the data vector directly removes every row without firing a table-model event. The
    // addRow calls below fire their own events as the rows come back.
    DefaultTableModel model2F = (DefaultTableModel)tableCopii.getModel();
    model2F.getDataVector().removeAllElements();
    
    conFamilii = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt13,decrypt23);
    // Loads only this family's children, sorted by first name, so the positions written to column
    // 0 follow that order.
    PreparedStatement stmtFamilii = conFamilii.prepareStatement("SELECT * FROM `"+numeSchema(numeBiserica)+"`.`Nume Copii` WHERE ((`Nume Copii`.`index_familie` LIKE ?)) ORDER BY `Nume Copii`.`Prenumele Copilului` ASC");
    stmtFamilii.setString(1, index_familie);
    ResultSet resultFamilii1 = stmtFamilii.executeQuery();
    
    try {
         int i1F = 0;
	 while (resultFamilii1.next()) {
         
	 // Each new row starts with data as its cells. setValueAt then overwrites columns 0 to 13 with
	 // values from the current result row.
	 model2F.addRow(data);
         // Column 0 shows the 1-based position, so the first child found gets 1.
         tableCopii.setValueAt(i1F + 1, i1F, 0);
         tableCopii.setValueAt(resultFamilii1.getString(3), i1F, 1);
         tableCopii.setValueAt(resultFamilii1.getString(4), i1F, 2);
         // Result column 5 holds the birth date as yyyy-MM-dd and is shown in table column 3 as
         // dd.MM.yyyy.
         format_Converter2F(resultFamilii1.getString(5));
         tableCopii.setValueAt(fF, i1F, 3);
         tableCopii.setValueAt(resultFamilii1.getString(7), i1F, 4);
         format_Converter2F(resultFamilii1.getString(8));
         // The 1800 placeholder written when there is no blessing date is shown as an empty cell.
         // This is also how the constructor recognises that a row has no blessing date.
         if (!fF.equals("01.01.1800")) {
             tableCopii.setValueAt(fF, i1F, 5);
         }
         else {
             tableCopii.setValueAt("", i1F, 5);
         }
         tableCopii.setValueAt(resultFamilii1.getString(9), i1F, 6);
         tableCopii.setValueAt(resultFamilii1.getString(10), i1F, 7);
         tableCopii.setValueAt(resultFamilii1.getString(11), i1F, 8);
         tableCopii.setValueAt(resultFamilii1.getString(12), i1F, 9);
         tableCopii.setValueAt(resultFamilii1.getString(13), i1F, 10);
         tableCopii.setValueAt(resultFamilii1.getString(14), i1F, 11);
         tableCopii.setValueAt(resultFamilii1.getString(15), i1F, 12);      
         // Result column 1, the database index, goes into table column 13, which the constructor
         // reads as the key for the next UPDATE.
         tableCopii.setValueAt(resultFamilii1.getString(1), i1F, 13);
         i1F++;
	}
         // Rows were rebuilt in sorted order, so the old selection no longer points to the same
         // child and is cleared.
         tableCopii.clearSelection(); 
	 i1F = 0;
         resultFamilii1.close();
     }
          catch (SQLException ex) {
	   // An error while reading rows is logged under Persoane's logger name. Execution then
	   // continues to close the connection.
	   Logger.getLogger(Persoane.class.getName()).log(Level.SEVERE, null, ex);
         }
    
         conFamilii.close();

  }catch(SQLException ex) {
	    System.out.println("Exception: "+ex.getMessage());
	    // An error while connecting or preparing the query is printed, and the connection is
	    // handed to Persoane.inchide. The table may be left empty or partly filled.
	    Persoane.inchide(conFamilii);
   }
  
    }


}
