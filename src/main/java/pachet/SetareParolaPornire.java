/*
 * Builds two Swing internal-frame windows for a local MySQL database: one turns a stored
 * startup-authentication flag on or off, the other changes the MySQL account's password. Every
 * database step reads a two-line credentials file under the folder from CalePartitie, decrypts
 * both lines with SimpleStringCipher, and connects over JDBC to the local evidenţă_biserici
 * schema. The flag is column parola of the data_curenta row with ind 1: 1 means required, 0 means
 * not. Both windows report their state through a JLabel whose text is "false" while open and
 * "true" once closed.
 */
package pachet;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class SetareParolaPornire {
   /**
    * partitia is created by OnOff. Its Partitia1 supplies the folder holding
    * .Evidenta_biserici/mysql_user, which every handler in this class reads. Schimba_parola uses
    * it without creating it, so OnOff or initializare_fereastra must run first on the same
    * instance.
    */
   public  CalePartitie partitia;
   public  CalePartitie partitia2;
   public  String computername;
   /**
    * user and pass hold the two encrypted lines of the credentials file as read. After a password
    * change, Schimba_parola writes them back with pass replaced.
    */
   public  String user;
   public  String pass;
   /**
    * decrypt1 and decrypt2 are the plain user name and password used to log in. decrypt2 is also
    * the value the current-password field is compared against.
    */
   public  String decrypt1;
   public  String decrypt2;
   /**
    * These are shared fields that each database step overwrites, so they hold the objects of the
    * most recent call.
    */
   public  Connection con;
   public  ResultSet rs;
   public  Statement stmt;
   /**
    * fereastra is built by initializare_fereastra and fereastra2 by Schimba_parola. The Exit
    * handlers and the change handler dispose them through these fields.
    */
   public  JInternalFrame fereastra;
   public  JInternalFrame fereastra2;     
 

  /**
   * Returns the startup flag, the parola value of the row with ind 1. Every exception is caught
   * and x is returned as it stood, so a missing file, a failed decrypt or a refused connection
   * gives 0 whenever the failure comes before a row is read.
   */
  public int OnOff()
  {
     int x=0;
     // A new CalePartitie is made on every call, and Partitia() runs before Partitia1 is read.
     partitia=new CalePartitie();
     partitia.Partitia();
      try{
       computername=System.getProperty( "user.name" );               
       // The first line of the file must be the encrypted user name and the second the encrypted
       // password. With fewer lines, readLine returns null, toString throws, and the call ends in
       // the catch.
       BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
             user=(in.readLine()).toString();           
             pass=(in.readLine()).toString();  
             in.close();

      decrypt1=SimpleStringCipher.decrypt(user);
      decrypt2=SimpleStringCipher.decrypt(pass);
      // Loading the driver class registers it with DriverManager before getConnection is called.
      Class.forName("com.mysql.jdbc.Driver").newInstance();
          
         con=null;
         rs=null;
                

       con = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
       stmt = con.createStatement();
       // This query and the two updates below all target the row with ind 1, so that row is the
       // single place the flag lives.
       rs =  stmt.executeQuery("SELECT `parola` FROM `evidenţă_biserici`.`data_curenta` WHERE `ind` = 1");
     
       // If several rows matched, the loop keeps the last value. If none matched, x stays 0.
       while(rs.next()){
       x=rs.getInt(1);   
            }
      System.out.println("Parola pornire: "+x);
         
        if (con != null)
        {
         rs.close();
         con.close();  
        }

       return x;
          
         }
        catch(Exception er)
        {
            return x;
        }
       
  }

  /**
   * Builds the enable/disable window. It calls OnOff once to choose which title to show and which
   * button to leave usable. Each action button writes the new flag, and only after the update
   * succeeds does it swap the title and button states to match.
   */
  public void initializare_fereastra(String titlu, boolean x, boolean y,
                                      boolean z, boolean w, final JLabel conditie_deschidere) throws Exception {

       conditie_deschidere.setText("false");
       fereastra = new JInternalFrame(titlu,
                      x,     // Resizable
                      y,     // Closable
                      z,     //Maximizable
                      w);   //Iconifiable
       fereastra.setSize(610,280);
       fereastra.setLocation(200,60);
       fereastra.setVisible(true);
       // This overrides the resizable argument passed to the constructor, so the frame is not
       // resizable whatever x is.
       fereastra.setResizable(false);
       InternalFrameAdapter c_fer=new InternalFrameAdapter()
      {
       // Closing the frame by any means, including its own close button when y is true, sets the
       // flag back to "true".
       public void internalFrameClosed(InternalFrameEvent ev)
               {
              conditie_deschidere.setText("true");
                }
      };
     fereastra.addInternalFrameListener(c_fer); 
     // The content pane stacks panels vertically. Each panel uses a null layout with equal
     // preferred, minimum and maximum sizes, so BoxLayout keeps it at 610 by 60 and its children
     // stay at their absolute bounds.
     JComponent c = (JComponent) fereastra.getContentPane(); 
      c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));   
      JLabel titlu1 = new JLabel("<html><FONT COLOR=RED SIZE = 4>În acest moment nu este setată autentificarea obligatorie "
              + "la pornirea programului:</FONT></html>",JLabel.CENTER);
      // These bounds take effect once the label is placed in panelTitlu2, whose null layout uses
      // them as given.
      titlu1.setSize(600,30);titlu1.setLocation(5, 10);
      
      JPanel panelTitlu2= new JPanel ();
      panelTitlu2.setLayout(null);
      panelTitlu2.setPreferredSize( new Dimension(610,60));
      panelTitlu2.setMaximumSize( new Dimension(610,60));
      panelTitlu2.setMinimumSize( new Dimension(610,60));
      
      JLabel titlu2 = new JLabel("<html><FONT COLOR=BLUE SIZE = 4>În acest moment autentificarea este obligatorie "
              + "la pornirea programului:</FONT></html>",JLabel.CENTER);
      titlu2.setSize(600,30);titlu2.setLocation(10, 10);
      
      // The database is read only here, when the window is built. After that the button handlers
      // keep the display in step with their own writes.
      int condx=OnOff();
      
      JPanel ButonActivare= new JPanel ();
      ButonActivare.setLayout(null);
      ButonActivare.setPreferredSize( new Dimension(610,60));
      ButonActivare.setMaximumSize( new Dimension(610,60));
      ButonActivare.setMinimumSize( new Dimension(610,60)); 
      JButton Activare =new JButton("Activează autentificarea obligatorie la pornire");
      Activare.setSize(390, 30);Activare.setLocation(120, 10);
      ButonActivare.add(Activare);
      
      JPanel ButonDezactivare= new JPanel ();
      ButonDezactivare.setLayout(null);
      ButonDezactivare.setPreferredSize( new Dimension(610,60));
      ButonDezactivare.setMaximumSize( new Dimension(610,60));
      ButonDezactivare.setMinimumSize( new Dimension(610,60)); 
      JButton Dezactivare =new JButton("Dezactivează autentificarea obligatorie la pornire");
      Dezactivare.setSize(390, 30);Dezactivare.setLocation(120, 10);
      ButonDezactivare.add(Dezactivare);
      
      
       JPanel PanelIesire= new JPanel ();
      PanelIesire.setLayout(null);
      PanelIesire.setPreferredSize( new Dimension(610,60));
      PanelIesire.setMaximumSize( new Dimension(610,60));
      PanelIesire.setMinimumSize( new Dimension(610,60));
       JButton Iesire=new JButton("Ieșire");
       Iesire.setSize(160, 30);Iesire.setLocation(220, 10);
      PanelIesire.add(Iesire);
      
      Iesire.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    conditie_deschidere.setText("true");
                    fereastra.dispose();
                    
                }
            }); 
   
      // A 0, which also covers a failed read, shows the red "not required" title and disables
      // Dezactivare. A 1 shows the blue title and disables Activare. Any other value leaves the
      // title panel empty with both buttons enabled.
      if (condx==0){ panelTitlu2.removeAll(); panelTitlu2.add(titlu1);
      Dezactivare.setEnabled(false);
      }
      if (condx==1){ panelTitlu2.removeAll(); panelTitlu2.add(titlu2);
      Activare.setEnabled(false);
      }
        
       
      // Writes 0 to parola and then flips the buttons and the title locally. A failure inside the
      // try is shown to the user, and the UI stays as it was.
      Dezactivare.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try{  
       // Credentials are read from the file again on every click, so changes to the file since the
       // window opened take effect. partitia here is the instance OnOff created when the window
       // was built.
       computername=System.getProperty( "user.name" );               
       BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
             user=(in.readLine()).toString();           
             pass=(in.readLine()).toString();  
             in.close();

      decrypt1=SimpleStringCipher.decrypt(user);
      decrypt2=SimpleStringCipher.decrypt(pass);
      Class.forName("com.mysql.jdbc.Driver").newInstance();
          
         con=null;
       con = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
       stmt = con.createStatement();
       // 0 is the value OnOff and this window treat as "not required".
       stmt.executeUpdate("UPDATE `evidenţă_biserici`.`data_curenta` SET `parola` = 0 WHERE `data_curenta`.`ind` =1");
                
          
        if (con != null) con.close();  
               }
        catch(Exception er)
        {
            JOptionPane.showMessageDialog(null, "Autentificarea la pornire nu a putut fi dezactivată! "+er.getMessage(), "Autentificarea nu a fost dezactivată", JOptionPane.ERROR_MESSAGE);
            // Returning here skips the button and title swap, so the window keeps showing the
            // previous state.
            return;
        }
                    
                    
                  
                    
                 // After deactivation only Activare is usable, matching what the window shows for
                 // condx 0 when it is built.
                 Dezactivare.setEnabled(false);   
                 Activare.setEnabled(true); 
                 
                 // The title panel has a null layout, so the swapped label keeps its own bounds.
                 // The repaint makes the change visible.
                 panelTitlu2.removeAll();
                 panelTitlu2.add(titlu1); panelTitlu2.repaint();
                 
                 // The application-modal dialog blocks input to the other windows until its Exit
                 // button disposes it. Until then, setVisible does not return.
                 final JDialog fram=new JDialog();
                 fram.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                 fram.setTitle("Autentificarea dezactivată");
                 JPanel panx=new JPanel();
                 JLabel labelx=new JLabel("Felicitări! Autentificarea a fost dezactivată la pornire!");
                 panx.add(labelx);
                 JButton butonx=new JButton("Ieşire");
                 butonx.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                  
                  fram.dispose(); 
                }
            });
                 fram.add(panx,"North");
                 fram.add(butonx,"South");
                 fram.setResizable(false);
                 fram.pack();
                 // Calling setSize after pack replaces the packed size with these fixed
                 // dimensions.
                 fram.setLocation(500,200);fram.setSize(410,90);
                 fram.setVisible(true); 
                }
            }); 
      
      // Mirrors Dezactivare but writes 1. On success it enables Dezactivare, disables Activare and
      // shows the blue title. On failure it shows an error dialog and changes nothing on screen.
      Activare.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try{  
                    computername=System.getProperty( "user.name" );               
                    BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
                    user=(in.readLine()).toString();           
                    pass=(in.readLine()).toString();  
                    in.close();

                   decrypt1=SimpleStringCipher.decrypt(user);
                   decrypt2=SimpleStringCipher.decrypt(pass);
                   Class.forName("com.mysql.jdbc.Driver").newInstance();

                      con=null;
                      con = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
                      stmt = con.createStatement();
                    // 1 is the value the window treats as "required" the next time it is built.
                    stmt.executeUpdate("UPDATE `evidenţă_biserici`.`data_curenta` SET `parola` = 1 WHERE `data_curenta`.`ind` =1");


                if (con != null) con.close();  
                      }
               catch(Exception er)
               {
                   JOptionPane.showMessageDialog(null, "Autentificarea la pornire nu a putut fi activată! "+er.getMessage(), "Autentificarea nu a fost activată", JOptionPane.ERROR_MESSAGE);
                   return;
               }



               Dezactivare.setEnabled(true);   
               Activare.setEnabled(false);   

               panelTitlu2.removeAll();
               panelTitlu2.add(titlu2); panelTitlu2.repaint();

               final JDialog fram=new JDialog();
               fram.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
               fram.setTitle("Autentificarea activată");
               JPanel panx=new JPanel();
               JLabel labelx=new JLabel("Felicitări! Autentificarea a fost activată la pornire!");
               panx.add(labelx);
               JButton butonx=new JButton("Ieşire");
               butonx.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {

              fram.dispose(); 
              }
          });
                 fram.add(panx,"North");
                 fram.add(butonx,"South");
                 fram.setResizable(false);
                 fram.pack();
                 fram.setLocation(500,200);fram.setSize(380,90);
                 fram.setVisible(true);

      }
            }); 
      
      // The panels are added last, top to bottom: title, enable button, disable button, exit.
      c.add(panelTitlu2);
      c.add(ButonActivare);c.add(ButonDezactivare);
      c.add(PanelIesire);  
     }

 /**
  * Builds the password-change window. Unlike initializare_fereastra, it reads and decrypts the
  * credentials straight away. A missing or short file, or a failed decrypt, therefore throws out
  * of this method before any frame exists. The label flag follows the same rule: "false" while
  * open, "true" after closing.
  */
 public void Schimba_parola(String titlu, boolean x, boolean y,
                                      boolean z, boolean w, final JLabel conditie_deschidere) throws Exception{
     conditie_deschidere.setText("false");
     
     computername=System.getProperty( "user.name" );               
     BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
             user=(in.readLine()).toString();  
             pass=(in.readLine()).toString();
             in.close();
             decrypt2="";
      decrypt1=SimpleStringCipher.decrypt(user);
      // decrypt2 stays fixed for the life of the window and is the value the current-password
      // field must equal.
      decrypt2=SimpleStringCipher.decrypt(pass);
      
      fereastra2 = new JInternalFrame(titlu,
                      x,     // Resizable
                      y,     // Closable
                      z,     //Maximizable
                      w);   //Iconifiable
       fereastra2.setSize(670,280);
       fereastra2.setLocation(230,65);
       fereastra2.setVisible(true);
       // As in the other window, this makes the frame fixed-size whatever x is.
       fereastra2.setResizable(false);
       
       InternalFrameAdapter c_fer2=new InternalFrameAdapter()
      {
       public void internalFrameClosed(InternalFrameEvent ev)
               {
              conditie_deschidere.setText("true");
                }
      };
     fereastra2.addInternalFrameListener(c_fer2);
      
      JComponent c = (JComponent) fereastra2.getContentPane(); 
      c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));   
      JLabel titlu1 = new JLabel("<html><FONT COLOR=RED SIZE = 4>Schimbați parola actuală de acces la baza de date "
              + "mysql pentru utilizatorul curent</FONT></html>",JLabel.CENTER);
      titlu1.setSize(660,30);titlu1.setLocation(5, 10);
      
      // Uses the same fixed-size, null-layout panel scheme as the other window, here 670 wide.
      // Each of the three input rows places its label at x 5 and its field at x 415.
      JPanel panelTitlu2= new JPanel ();
      panelTitlu2.setLayout(null);
      panelTitlu2.setPreferredSize( new Dimension(670,60));
      panelTitlu2.setMaximumSize( new Dimension(670,60));
      panelTitlu2.setMinimumSize( new Dimension(670,60));
      
      JPanel ParolaCurenta= new JPanel ();
      ParolaCurenta.setLayout(null);
      ParolaCurenta.setPreferredSize( new Dimension(670,40));
      ParolaCurenta.setMaximumSize( new Dimension(670,40));
      ParolaCurenta.setMinimumSize( new Dimension(670,40)); 
      // An empty field matches only when the stored password decrypts to an empty string.
      JLabel parolaCurenta =new JLabel("Tastați parola actuală mysql (liber pentru nici o parolă):");
      parolaCurenta.setSize(415, 30);parolaCurenta.setLocation(5, 10);
      JPasswordField parolaCurenta2=new JPasswordField();
     parolaCurenta2.setSize(230, 30);parolaCurenta2.setLocation(415, 10);
      
      ParolaCurenta.add(parolaCurenta);ParolaCurenta.add(parolaCurenta2);
      
      JPanel ParolaNoua= new JPanel ();
      ParolaNoua.setLayout(null);
      ParolaNoua.setPreferredSize( new Dimension(670,40));
      ParolaNoua.setMaximumSize( new Dimension(670,40));
      ParolaNoua.setMinimumSize( new Dimension(670,40)); 
      JLabel parolaNoua =new JLabel("Introduceți noua parolă mysql:");
      parolaNoua.setSize(360, 30);parolaNoua.setLocation(5, 10);
      JPasswordField parolaNoua2=new JPasswordField();
      parolaNoua2.setSize(230, 30);parolaNoua2.setLocation(415, 10);
      
      ParolaNoua.add(parolaNoua);ParolaNoua.add(parolaNoua2);
      
      JPanel ParolaNoua_r= new JPanel ();
      ParolaNoua_r.setLayout(null);
      ParolaNoua_r.setPreferredSize( new Dimension(670,40));
      ParolaNoua_r.setMaximumSize( new Dimension(670,40));
      ParolaNoua_r.setMinimumSize( new Dimension(670,40)); 
      JLabel parolaNoua_r =new JLabel("Introduceți din nou noua parolă mysql:");
      parolaNoua_r.setSize(360, 30);parolaNoua_r.setLocation(5, 10);
      JPasswordField parolaNoua2_r=new JPasswordField();
      parolaNoua2_r.setSize(230, 30);parolaNoua2_r.setLocation(415, 10);
      
      ParolaNoua_r.add(parolaNoua_r);ParolaNoua_r.add(parolaNoua2_r);
      
      
      
      JButton SchimbaParola=new JButton("Schimbă parola mysql");
      SchimbaParola.setSize(210, 30);SchimbaParola.setLocation(110, 30);
      
      
      
       JPanel PanelIesire= new JPanel ();
      PanelIesire.setLayout(null);
      PanelIesire.setPreferredSize( new Dimension(670,80));
      PanelIesire.setMaximumSize( new Dimension(670,80));
      PanelIesire.setMinimumSize( new Dimension(670,80));
       JButton Iesire=new JButton("Ieșire");
       Iesire.setSize(180, 30);Iesire.setLocation(350, 30);
       
      PanelIesire.add(Iesire);
      // The change button and Exit share this panel, with the change button on the left.
      PanelIesire.add(SchimbaParola);
      
      Iesire.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    conditie_deschidere.setText("true");
                    fereastra2.dispose();
                    
                }
            }); 
      
            // Checks both inputs and changes the password only when both pass. The checks after
            // the change block run on every click. A successful attempt also clears all fields.
            // Each failure clears its own fields, turns its labels red and shows its own dialog,
            // so with both wrong, two dialogs appear one after the other.
            SchimbaParola.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // getPassword returns char arrays, which are turned into Strings for equals.
                    // The same array variable is reused for all three fields.
                    char[] pass1 = parolaCurenta2.getPassword();
                    String passString1 = new String(pass1);  
                    pass1 = parolaNoua2.getPassword();
                    String passString2 = new String(pass1);  
                    pass1 = parolaNoua2_r.getPassword();
                    String passString3 = new String(pass1);
                    
                    // Example: with stored password "abc", entering "abc", "x1", "x1" passes and
                    // the password changes. Entering "abc", "x1", "x2" skips the change and
                    // reaches only the mismatch branch below.
                    if (decrypt2.equals(passString1) && passString2.equals(passString3))
                    { 
                        try {
                            // pass is replaced before connecting, but the file is rewritten only
                            // after SET PASSWORD succeeds, so a failure leaves the file as it was.
                            pass=SimpleStringCipher.encrypt(passString2); 
                                
                            Class.forName("com.mysql.jdbc.Driver");
                            Connection conn;
                            // The connection logs in with the old password, since the change has
                            // not happened yet.
                            conn = DriverManager.getConnection("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
                            // escape the new password so it stays inside the SQL string literal
                            String parolaSql = passString2.replace("\\", "\\\\").replace("'", "''");
                            // Without FOR, the account changed is the one this connection logged in
                            // as, the user name the file holds.
                            String query = "SET PASSWORD = PASSWORD('" + parolaSql + "')";
                            Statement stmt = conn.createStatement();
                            stmt.executeQuery(query);
                            stmt.close();
                            conn.close();
                            
                            // The file is rewritten with the original encrypted user line and the
                            // newly encrypted password. This keeps the two-line format that OnOff
                            // and the other handlers read.
                            BufferedWriter out = new BufferedWriter(new FileWriter(partitia.Partitia1+"/.Evidenta_biserici/mysql_user"));
                            out.write(user);out.newLine();out.write(pass);
                            out.close();
                            
                               final JDialog fram=new JDialog();
                               fram.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                               fram.setTitle("Parolă schimbată");
                               JPanel panx=new JPanel();
                              JLabel labelx=new JLabel("Felicitări! Parola mysql a fost schimbată cu succes!");
                              panx.add(labelx);
                               JButton butonx=new JButton("Ieşire");
                               // The change window is closed before the success dialog appears.
                               fereastra2.dispose();
                           butonx.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {

                            fram.dispose(); 
                                     }
                                });
                               fram.add(panx,"North");
                               fram.add(butonx,"South");
                               fram.setResizable(false);
                               fram.pack();
                                  fram.setLocation(500,200);fram.setSize(380,90);
                                  fram.setVisible(true);
                      } 
                                catch (Exception ex) {
                                    // A failure here is only logged, with no dialog. The checks
                                    // below still clear both field groups, because the inputs
                                    // matched.
                                    Logger.getLogger(SetareParolaPornire.class.getName()).log(Level.SEVERE, null, ex);
                                }
                    }
                     
                    // These two blocks set the labels back to black after an earlier red state and
                    // clear whichever fields were correct.
                    if (decrypt2.equals(passString1))  
                    {  parolaCurenta.setForeground(Color.black);
                       parolaCurenta2.setText("");  
                    }
                        
                    
                    if (passString2.equals(passString3) ) 
                    {  parolaNoua.setForeground(Color.black);
                       parolaNoua_r.setForeground(Color.black);
                       parolaNoua2.setText("");
                       parolaNoua2_r.setText("");
                    }
                    
                    
                    // For a wrong current password, the label turns red, the field is emptied and
                    // a modal dialog reports it.
                    if (!decrypt2.equals(passString1))
                    { 
                       parolaCurenta.setForeground(Color.red);
                       parolaCurenta2.setText(""); 
                       
                       final JDialog fram=new JDialog();
                       fram.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                       fram.setTitle("Parola veche introdusă greșit");
                       JPanel panx=new JPanel();
                      JLabel labelx=new JLabel("Parola mysql actuală, introdusă în caseta de text nu este corectă!");
                      panx.add(labelx);
                       JButton butonx=new JButton("Ieşire");
                   

                   butonx.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                fram.dispose(); 
                         }
                    });
                       fram.add(panx,"North");
                       fram.add(butonx,"South");
                       fram.setResizable(false);
                       fram.pack();
                          fram.setLocation(500,200);fram.setSize(480,90);
                          fram.setVisible(true);
                
                    }
                    // For mismatched new passwords, both labels turn red and both fields are
                    // emptied, so the pair must be typed again.
                    if (!passString2.equals(passString3) )  
                    {parolaNoua.setForeground(Color.red);
                      parolaNoua_r.setForeground(Color.red);
                      parolaNoua2.setText("");
                      parolaNoua2_r.setText("");
                      
                      final JDialog fram=new JDialog();
                       fram.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                       fram.setTitle("Parola nouă nu este validată corect");
                       JPanel panx=new JPanel();
                      JLabel labelx=new JLabel("Noua parolă introdusă nu este aceeași cu cea din al doilea câmp de validare");
                      panx.add(labelx);
                       JButton butonx=new JButton("Ieşire");
                   

                   butonx.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                fram.dispose(); 
                         }
                    });
                       fram.add(panx,"North");
                       fram.add(butonx,"South");
                       fram.setResizable(false);
                       fram.pack();
                          fram.setLocation(500,200);fram.setSize(550,90);
                          fram.setVisible(true);
                    }
                }
            }); 
      
      // The title label is placed in its panel, then the rows are stacked: title, current
      // password, new password, repeat, buttons.
      panelTitlu2.add(titlu1);
      c.add(panelTitlu2);
      c.add(ParolaCurenta);c.add(ParolaNoua);
      c.add(ParolaNoua_r);      
      c.add(PanelIesire);  
 }
  
}
