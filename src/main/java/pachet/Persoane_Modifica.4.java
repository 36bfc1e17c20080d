package pachet;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Dialog for choosing a spouse from the unmarried living members of the same sex as Combo[0]. The
 * choice is written into the inherited form fields Casute[22] and Casute[26].
 */
public class Persoane_Modifica extends  Persoane{
    public CalePartitie partitia;
    public File fis2;
    public String index_selectat;
    public String decrypt13;
    public String Unnume;
    public String Unprenume;
    public String decrypt23;
    public String user13;
    public String pass13;
    public String numeBiserica; 
    public int i3;
    public JDialog fereastrax;
    public JButton Adaugax;
    public Statement stmt3x;
    public Statement stmt4x;
    public ResultSet resultsetx;
    public Connection con2x;
    public ResultSet resultset2x;
    public Connection con3x;  
    public String[] coloanex;
    public Object[][] datax;
    public BufferedImage imagex;
    public ImageIcon iconx;
    public DefaultTableModel modelx;
    public JTable tablex;     
    public int Dimensiunex;
    public int[] widthx;
    public TableColumn[] colx;
    public int Rindx;
    public StringBuilder dataNasterex;
    public String Rezultatx;
    public JTextField Searchx;
    public JPanel controls23;
    public JPanel controls33;
    public JPanel controls43;
    public JScrollPane scrollPane3;
    public JScrollPane scrollPane13;
    public JTextField[] Casute;
    public JComboBox[] Combo;
    public JCheckBox select_sot;
    public JLabel sot_sotie2;

    /**
     * Builds and shows the spouse selection dialog, or the warning when no sex is selected.
     */
    public void Persoane1() { 
        // "ALEGE" means no sex was chosen. In that case only a warning dialog is shown, and no
        // query runs.
        if(!Combo[0].getSelectedItem().toString().equals("ALEGE")){   
        //citim datele pentru logarea utilizator in MySql 
       
        try {
            // The file holds the encrypted MySQL user on its first line and the password on its
            // second. If reading fails, user13 and pass13 keep their earlier values.
            BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/"+"mysql_user"));
            user13=in.readLine().toString(); 
            pass13=in.readLine().toString();
        } //end try
        catch (IOException e1) {
        }    
        
        datax = new Object[0][8];
        coloanex= new String[] { "Nr.", "Nume", "Prenume", "Data Na\u015fterii", "Fotografie","index","sexul","varsta"};
        modelx = new DefaultTableModel(datax, coloanex);
        
        int fg=1;
        Font font = new Font("Serif", Font.BOLD, 14);
        Font font2 = new Font("Serif", Font.BOLD, 16);
        tablex = new JTable(modelx) {
            public boolean isCellEditable(int rowIndex, int vColIndex) {
                return false;
            }
            // Column 4 reports Icon so the table draws the photo instead of its text.
            public Class<?> getColumnClass(int column) {
                if(column == 4)
                    return Icon.class;
                else
                    return String.class;
            }
              // The returned renderer can be shared by several columns, so the alignment is set
              // again on every call.
              public TableCellRenderer getCellRenderer(int row, int col) {
                TableCellRenderer renderer = super.getCellRenderer(row, col);
                // prima coloana centrata, restul aliniate la stanga
                int alignment;
                alignment = (col == 0) ? JLabel.CENTER : JLabel.LEFT;
                ((JLabel) renderer).setHorizontalAlignment(alignment);
                return renderer;
            }    
        };
        
        tablex.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
         JTableHeader header=tablex.getTableHeader();
         DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
         renderer.setHorizontalAlignment(SwingConstants.CENTER);    
        tablex.setFont(font);
        header.setFont(font2);   
        
            Dimensiunex=755;  
         
        colx=new TableColumn[8];

    colx[0]=tablex.getColumnModel().getColumn(0);
    // coloane lata si inngusta 
    widthx=new int[3];
    widthx[0]=75;
    widthx[1]=200;
    widthx[2]=140;
    
    colx[0].setPreferredWidth(widthx[0]);
    colx[0].setMaxWidth(widthx[0]);
    colx[1] =tablex.getColumnModel().getColumn(1);
    colx[1].setPreferredWidth(widthx[1]);
    colx[1].setMaxWidth(widthx[1]);
    colx[2] =tablex.getColumnModel().getColumn(2);
    colx[2].setPreferredWidth(widthx[1]);
    colx[2].setMaxWidth(widthx[1]);
    colx[3] =tablex.getColumnModel().getColumn(3);    
    colx[3].setWidth(widthx[2]);
    colx[3].setMinWidth(widthx[2]);
    colx[3].setMaxWidth(widthx[2]);
    colx[4] =tablex.getColumnModel().getColumn(4);   
    colx[4].setPreferredWidth(widthx[2]);
    colx[4].setMaxWidth(widthx[2]);
    colx[5] =tablex.getColumnModel().getColumn(5);    
    // Min and max width 0 hide the column on screen but keep its values readable through
    // getValueAt.
    colx[5].setWidth(0);
    colx[5].setMinWidth(0);
    colx[5].setMaxWidth(0);
    colx[6] =tablex.getColumnModel().getColumn(6);  
    colx[6].setWidth(0);
        colx[6].setMinWidth(0);
        colx[6].setMaxWidth(0);
    colx[7] =tablex.getColumnModel().getColumn(7);    
    colx[7].setWidth(0);
    colx[7].setMinWidth(0);
    colx[7].setMaxWidth(0);
                 
    tablex.setPreferredScrollableViewportSize(new Dimension(Dimensiunex, 320));
    
    tablex.setFillsViewportHeight(true);
    // Add listener to the table selection model.
    tablex.getSelectionModel().addListSelectionListener(new RowListenerx());
    tablex.getColumnModel().getSelectionModel().addListSelectionListener(new ColumnListenerx());
    tablex.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    
    try{
                //decriptez user si parola mysql
                decrypt13=SimpleStringCipher.decrypt(user13);      
                decrypt23=SimpleStringCipher.decrypt(pass13);     
   
    // This will load the MySQL driver
     Class.forName("com.mysql.jdbc.Driver").newInstance();

     // Setup the connection with the DB
     con3x=null;
      resultset2x=null;
     con3x = DriverManager.getConnection(
                    "jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt13, decrypt23);
     
         stmt4x = con3x.createStatement();
         
         if(Combo[0].getSelectedItem().toString().equals("B\u0103rbat")){
            
          // Lists living men (Sexul 0) who have no transfer, no family (index_Familii 0), and no
          // exclusion. 1800-01-01 is the date stored when there is none. numeBiserica names the
          // database and is spliced into the SQL text.
          resultset2x = stmt4x.executeQuery("SELECT * FROM `"+numeBiserica+"`.`Persoane` WHERE ((`Persoane`.`\u00cen via\u0163\u0103` LIKE '1') AND (`Persoane`.`Transfer din biseric\u0103` LIKE '') AND (`Persoane`.`Sexul` LIKE '0') AND (`Persoane`.`index_Familii` LIKE '0')AND (`Persoane`.`Data excluderii` LIKE '1800-01-01')) ORDER BY `Persoane`.`Nume` ASC");
         }  
         if(Combo[0].getSelectedItem().toString().equals("Femeie")){
            
          // Same filter as above with Sexul 1. If Combo[0] holds neither value, resultset2x stays
          // null.
          resultset2x = stmt4x.executeQuery("SELECT * FROM `"+numeBiserica+"`.`Persoane` WHERE ((`Persoane`.`\u00cen via\u0163\u0103` LIKE '1') AND (`Persoane`.`Transfer din biseric\u0103` LIKE '') AND (`Persoane`.`Sexul` LIKE '1') AND (`Persoane`.`index_Familii` LIKE '0')AND (`Persoane`.`Data excluderii` LIKE '1800-01-01')) ORDER BY `Persoane`.`Nume` ASC");
         }  
     
     //Call of the method that updates the table with the resultset
     ActualizareTabelx(resultset2x,datax); 
     Searchx.requestFocusInWindow();     
     } catch (Exception e1) {
        } finally {

            try {

                if (con3x != null) {
                    if (resultset2x != null) {
                        resultset2x.close();
                    }
                    con3x.close();
                }
                
            } catch (SQLException e1) {
            }
        }  
        
       Searchx=new JTextField(20);
       fereastrax=new JDialog(); 
       // Application-modal, so setVisible(true) at the end blocks until the dialog is disposed by
       // the Modifică button or closed.
       fereastrax.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);       
       fereastrax.setTitle("Adaugare so\u0163 sau so\u0163ie prin slec\u0163ie");
        
    //ascultator pentru textul tastat in JTextField

        KeyListener keyListener= new KeyListener() {
        public void keyPressed(KeyEvent keyEvent) {

            printIt("Pressed", keyEvent);
            // i3 serves both as a flag and as the row counter reset by ActualizareTabelx. Each
            // handler calls printIt before updating it. A typed character gives pressed (i3
            // becomes 0), typed (printIt sees 0, then i3 becomes 1), released (printIt sees 1 and
            // queries). So the search runs once per character, on release, when the field already
            // holds the new text.
            i3=0;
        }

        public void keyReleased(KeyEvent keyEvent) {

            printIt("Released", keyEvent);
            i3=0;
        }

        public void keyTyped(KeyEvent keyEvent) {

            printIt("Typed", keyEvent);
            // Only keys that produce a character set the flag, so keys such as arrows or Shift
            // never start a query.
            i3=1;
        }
 
        private void printIt(String title, KeyEvent keyEvent) {
            Rezultatx= Searchx.getText().toString();
        // get the keyCode   
        int keyCode = keyEvent.getKeyCode();
        // get the key text
        String keyString = KeyEvent.getKeyText(keyCode);

            if(i3==1){
            
            System.out.println("Rezultatul : "+Rezultatx);
               try{
                //decriptez user si parola mysql
                decrypt13=SimpleStringCipher.decrypt(user13);      
                decrypt23=SimpleStringCipher.decrypt(pass13); 
                
    // This will load the MySQL driver
     Class.forName("com.mysql.jdbc.Driver").newInstance();

     // Setup the connection with the DB
     con2x=null;
     resultsetx=null;
     con2x = DriverManager.getConnection(
                    "jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt13, decrypt23);
          
         // textul cautat este transmis ca parametru
         PreparedStatement cautare = con2x.prepareStatement("SELECT * FROM `"+numeBiserica+"`.`Persoane` WHERE ((`Persoane`.`Nume` LIKE ?)AND (`Persoane`.`\u00cen via\u0163\u0103` LIKE '1') AND (`Persoane`.`Transfer din biseric\u0103` LIKE '')AND (`Persoane`.`Data excluderii` LIKE '1800-01-01')) ORDER BY `Persoane`.`Nume` ASC");
         // The typed text is a prefix match on Nume. A % or _ in the text acts as a LIKE wildcard.
         // Unlike the first listing, this query does not filter on Sexul or index_Familii.
         cautare.setString(1, Rezultatx+"%");
         stmt3x = cautare;     
         
          resultsetx = cautare.executeQuery();
     //Call of the method that updates the table with the resultset
      
            modelx.getDataVector().removeAllElements();
        
            // The model rows were emptied just above, and ActualizareTabelx restarts i3 at 0, so
            // the new rows fill indexes 0, 1, 2, … in order.
            ActualizareTabelx(resultsetx,datax);
            fereastrax.repaint();
            Searchx.requestFocusInWindow();
        
    } catch (Exception e) {
        System.err.println ("Exception: " + e.getMessage());
    } finally {

        try {

            if (con2x != null) {
                if (resultsetx != null) {
                    resultsetx.close();
                }
                con2x.close();
            }
            
        } catch (SQLException e) {
        }
    }
            }
        System.out.println(title+" : "+keyString);        
        
    }
};

        Searchx.requestFocusInWindow();  
        Searchx.addKeyListener(keyListener);
        JLabel labelNumeFamilie=new JLabel("    "); 
        Adaugax=new JButton("Modific\u0103");  
        
        //Creare panel cu tabel
        
        Container c2=fereastrax.getContentPane();
        c2.setLayout(new BorderLayout());
        //Construit panelul de jos (SOUTH)
        JPanel controlsu1=new JPanel();
        controlsu1.add(Adaugax);
        
        //Contruit panelul din centru (CENTER)
        controls23=new JPanel();
        controls23.setLayout(new BoxLayout(controls23, BoxLayout.Y_AXIS));   
        controls33 =new JPanel();
        controls43=new JPanel();
        controls33.add(new JLabel("Alege\u0163i so\u0163ul sau so\u0163ia, tast\u00e2nd ini\u0163ialele corepunzatoare "));
        controls33.add(Searchx);  
        controls23.add(controls33);   
        scrollPane13=new JScrollPane(tablex);
        tablex.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); 
        controls43.add(scrollPane13);  
        controls23.add(controls43);
        scrollPane3=new JScrollPane(controls23);
        //Adaugarea handler-elor
        Adaugax.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                // Reads the row at Rindx, including the hidden columns 5 (index), 6 (sexul) and 7
                // (age). Those cells stay in the model even though their width is 0.
                Execut_selectiex(tablex.getValueAt(Rindx, 1).toString(),tablex.getValueAt(Rindx, 2).toString(),numeBiserica,tablex.getValueAt(Rindx, 6).toString(),tablex.getValueAt(Rindx,7).toString(),tablex.getValueAt(Rindx,5).toString());
                Unnume=tablex.getValueAt(Rindx, 1).toString();
                Unprenume=tablex.getValueAt(Rindx, 2).toString();
                // Casute[22] receives "Nume Prenume" and Casute[26] the birth date text in
                // dd.MM.yyyy form.
                Casute[22].setText(tablex.getValueAt(Rindx, 1).toString()+" "+tablex.getValueAt(Rindx, 2).toString());      
                Casute[22].setEditable(true);
                select_sot.setSelected(true);
                sot_sotie2.setText(Casute[22].getText());
                Casute[26].setText(tablex.getValueAt(Rindx, 3).toString());
                fereastrax.dispose();
                
            }
       
         }   
      );      
 
        c2.add(controlsu1,BorderLayout.SOUTH);
        c2.add(scrollPane3,BorderLayout.CENTER);
       
        fereastrax.setResizable(false);
        fereastrax.setSize(910, 350);
        fereastrax.setLocation(10, 50);
        fereastrax.setVisible(true);
        } //end if din fereastra selectie sot
        else{
            final JDialog framexx=new JDialog();
        framexx.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        
        framexx.setTitle("Sexul membrului este necompletat!");       
        Container pan2 = framexx.getContentPane();
        JPanel panelNecesar2=new JPanel();
        JScrollPane Scroll2=new JScrollPane(panelNecesar2);
        panelNecesar2.setLayout(new BoxLayout(panelNecesar2,BoxLayout.Y_AXIS));
        JLabel titlu2=new JLabel("SELECTA\u021aI MAI \u00ceNT\u00c2I SEXUL MEMBRULUI!");
        titlu2.setSize(330, 30);
        titlu2.setLocation(10, 10);
        JPanel panelTitlu2=new JPanel();
        panelTitlu2.setLayout(null);
        panelTitlu2.setPreferredSize(new Dimension(330, 50));
        panelTitlu2.setMaximumSize(new Dimension(330, 50));
        panelTitlu2.setMinimumSize(new Dimension(330, 50));
        panelTitlu2.add(titlu2);
        panelNecesar2.add(panelTitlu2);
        JButton butonx2=new JButton("  Ie\u015fire  ");
        panelNecesar2.add(butonx2);
        butonx2.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                 framexx.dispose();
            }
        });
       
        pan2.add(Scroll2);
        framexx.pack();
        
        framexx.setLocation(500,50);
        framexx.setSize(400, 150);
        framexx.setVisible(true);
        } //end else din fereastra selectie sot
 
    } 
    private class RowListenerx implements ListSelectionListener {
    
    public void valueChanged(ListSelectionEvent event) {
        // Skips the intermediate events fired while the selection is still being dragged.
        if (event.getValueIsAdjusting()) {
            return;
        }
    System.out.println("ROW SELECTION EVENT. ");
    outputSelectionx();
  }
}
    private class ColumnListenerx implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent event) {
      if (event.getValueIsAdjusting()) {
        return;
      }
    
      System.out.println("COLUMN SELECTION EVENT. ");
    outputSelectionx();
  }
}
    /**
     * Fills the table from the result set: 3 Nume, 4 Prenume, 5 birth date, 1 index, 7 sexul, 19
     * photo path. data2 serves only as an empty row template. SQL errors are logged, and rows
     * already added stay.
     */
    private void ActualizareTabelx(ResultSet set1,Object[][] data2){
      java.util.Date date=new java.util.Date();
              
      SimpleDateFormat dateformatDDMMYYYY=new SimpleDateFormat("dd.MM.yyyy");


      try {
                i3=0;      

                    JLabel lbl1 = new JLabel();
                  String value = "";
                  
                String path1="";
                while (set1.next()) { 
                    if(!set1.getString(19).equals("")){
                           path1=(set1.getString(19));
                           
                           //testarea existentei fisierului de fotorafie            
                          
                          fis2=new File(path1);
                     if(fis2.exists()){
                         
                          try {
                              imagex=ImageIO.read(fis2);
                          } //end try
                          catch (IOException ex) {
                              Logger.getLogger(Persoane.class.getName()).log(Level.SEVERE, null, ex);
                          }
                          
                        // 140x100 matches the Fotografie column width and the row height set
                        // below.
                        Image newImg1= imagex.getScaledInstance(140, 100, java.awt.Image.SCALE_SMOOTH);
                         iconx=new ImageIcon(newImg1);
                        lbl1.setText(value);
                      lbl1.setIcon(iconx); 
               
                     }           
                    }           
                    // Rows with an empty Nume are skipped and do not consume a number, so Nr.
                    // stays continuous.
                    if(!set1.getString(3).equals("")){ 
                    // datax has zero rows, so this appends an empty row that is then padded to the
                    // model's 8 columns. The setValueAt calls below fill it at index i3.
                    modelx.addRow(data2);
                     
                 if(!set1.getString(19).equals("")){
                                           if(fis2.exists()){
                         tablex.setValueAt(iconx, i3, 4);
                         tablex.setRowHeight(i3, 100);
                                           }
                 }
                        
                        
                // Nr. is 1-based: the first row shows 1.
                tablex.setValueAt(i3+1, i3, 0);
                tablex.setValueAt(set1.getString(3), i3, 1);//Nume
                tablex.setValueAt(set1.getString(4), i3, 2);//Prenume
                      
                date=new Date();
          // calculul varstei
          long diff;
          //varsta
                 diff=Math.abs(set1.getDate(5).getTime()- date.getTime())
                            / (24 * 60 *60 * 1000);  
               diff=diff/365;
              String diff2=String.valueOf(diff); 
              
              dataNasterex=new StringBuilder(dateformatDDMMYYYY.format(set1.getDate(5)));
        
              // 01.01.1800 marks an unknown birth date. The cell is left empty, but the age in
              // column 7 is still computed from it.
              if(!dataNasterex.toString().equals("01.01.1800")){               
              tablex.setValueAt(dataNasterex, i3, 3);
              }
                      
                      index_selectat=set1.getString(1);
                      tablex.setValueAt(set1.getString(1), i3, 5);
                                      tablex.setValueAt(set1.getInt(7), i3, 6);
                                      tablex.setValueAt(diff2, i3, 7);
              i3++;

         }  
              } // end while
                // When the photo column has been collapsed to zero width, every row goes back to
                // 20 pixels.
                if(tablex.getColumn("Fotografie").getWidth()==0){
                    for(int x=0;x<tablex.getRowCount();x++){
                    tablex.setRowHeight(x,20);
                    }

                }   

                } catch (SQLException ex) {
                    Logger.getLogger(Persoane.class.getName()).log(Level.SEVERE, null, ex);
                }

    }
}
