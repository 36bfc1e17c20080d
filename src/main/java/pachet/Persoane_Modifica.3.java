package pachet;
import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.io.FileUtils;

/**
 * Edit form for a person, holding photo and database state in public fields shared by the methods
 * below; panx3, panel1, label, label2 and framxx must be set before alege or alege2 runs.
 */
public class Persoane_Modifica extends Persoane {

    public JDialog framxx;
    public JLabel label2;
    public JButton Sterge_poza;
    public File filex;
    public String numePoza;
    public JPanel panx3;
    public JLabel label;
    public String decrypt13;
    public String numeFotografie;
    public long fiile;
    public String decrypt23;
    public Connection con6;
    public String numeBiserica;
    public Image newImg4;
    public Statement stmt6;
    public ResultSet rs63;
    public String cale_Foto;
    public String index_Persoana;
    public String f;
    public JPanel panel1;

    public void alege(){
        // framxx is closed before the chooser opens.
        framxx.dispose();
        JFileChooser chooser = new JFileChooser ();
                    File dir = new File(".");
                    chooser.setCurrentDirectory(dir);
                    chooser.setFileFilter(new FileFilter(){
                        @Override
                        public boolean accept(File f)
                        {
                            // Directories are accepted so the user can browse into folders. Names
                            // are lowercased, so ".JPG" also matches.
                            return f.getName().toLowerCase().endsWith(
                                    ".gif") || f.getName().toLowerCase().
                                    endsWith(".jpg") || f.getName().toLowerCase()
                                    .endsWith(".png") || f.getName().toLowerCase()
                                    .endsWith(".bmp") || f.isDirectory();
                        }
                        @Override
                        public String getDescription()
                        {
                            return "Doar Imagini .gif .jpg .png şi .bmp";
                        }
                    }
                    );
                    // Reset before the dialog so a cancel does not reuse the previous selection.
                    numeFotografie="";
                    fiile=0; //dimensiunea pozei în KB
                    // Leaves this image filter as the only choice.
                    chooser.setAcceptAllFileFilterUsed(false);
                    int option = chooser.showOpenDialog(new JFrame());
                    System.out.println("Chooser: " +option);
                    if(option == JFileChooser.APPROVE_OPTION){
                        File sf = chooser.getSelectedFile();
                      // Integer division rounds down, so 1535 bytes gives 1 KB.
                      fiile = ((sf.length()/1024));  // Se determina dimensiunea in KB a fisierului
                      numeFotografie = sf.getAbsolutePath();
                      numePoza=sf.getName();
                      System.out.println(numeFotografie);
                      System.out.println(numePoza);
                      System.out.println("Dimnensiunea pozei: "+fiile);
                    }
                    // Cancelling leaves numeFotografie as "" because of the reset below, so it
                    // leads to the error dialog.
                    if(!numeFotografie.equals("")){ 
                         try {
                             panx3.remove(label);
                             // label2 may not be on the panel yet, so it is removed only when
                             // present.
                             if(panx3.isAncestorOf(label2)) panx3.remove(label2); 
                             // şterge poza veche de pe disc şi din baza de date
                             File fisier_poza2 = new File(cale_Foto);
                             FileUtils.forceDelete(fisier_poza2);
                             Sterge_poza(index_Persoana,numeBiserica, cale_Foto);
                             cale_Foto="";
                             
                             String path8 = numeFotografie;
                             filex = new File(path8);
                             final BufferedImage image = ImageIO.read(filex);
                             // The image is scaled to the 140x100 slot that the label occupies at
                             // x 390.
                             Image newImgx33 = image.getScaledInstance(140 , 100, Image.SCALE_SMOOTH);
                             label = new JLabel(new ImageIcon(newImgx33));
                             label.setSize(140, 100);
                             label.setLocation(390, 0);
                             panx3.add(label);
                             panel1.repaint();
                         } catch (IOException ex) {
                             Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex);
                         }
                          
                     }else{
                         // The panel is repainted before the error dialog opens, because the modal
                         // dialog blocks this method until it closes.
                         panel1.repaint();
                                 JDialog fram = new JDialog();
                                 // Modal, so the rest of the application is blocked until Ieşire
                                 // is pressed.
                                 fram.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                                 fram.setTitle("Eroare!");
                                 JPanel panx = new JPanel(); JPanel panx2 = new JPanel();
                                 JLabel labelx = new JLabel("Eroare! Nu s-a selectat nimic.");
                                 panx.add(labelx);
                                 JButton butonx1 = new JButton("Ieşire");
                                 panx2.add(butonx1);
                                 JScrollPane scrollPanex = new JScrollPane(panx);
                                 butonx1.addActionListener(new ActionListener(){
                                    @Override
                                    public void actionPerformed(ActionEvent e)  {
                                     fram.dispose();
                                }});
                                 fram.add(scrollPanex, BorderLayout.CENTER);
                                 fram.add(panx2,BorderLayout.SOUTH);
                                 fram.setResizable(false); fram.pack(); fram.setLocation(500, 200);
                                 fram.setSize(580, 110);
                                 fram.setVisible(true);
                     }
    }

    private static String selectedString(ItemSelectable is)
    {   //obţine primul element selectat
        Object selected[] = is.getSelectedObjects();
        // A literal "null" string is returned when nothing is selected. Otherwise the first
        // selected item is cast to String, so the items must be Strings.
        return ((selected.length == 0) ? "null" : (String)selected[0]);
    }
    public boolean isValidDate(String inDate)
    { //Verifică dacă formatul de dată este corect
         if (inDate == null)
           return false;
          SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        // The parser with "dd" also accepts one-digit fields and ignores trailing text, so the
        // trimmed input must have exactly the pattern's 10 characters: "01.02.2020" passes, while
        // "1.2.2020" and "01.02.2020x" fail.
        if (inDate.trim().length() != format.toPattern().length())
            return false;
      // Strict parsing rejects dates that do not exist, such as "31.02.2020", instead of rolling
      // them into March.
      format.setLenient(false);
       try
       {format.parse(inDate.trim());}
       catch (ParseException pe)
       { return false;}
      return true;}

    /**
     * Like alege, but the old photo is not deleted, and the scaled image stays in newImg4.
     */
    public void alege2(){
                    JFileChooser chooser = new JFileChooser ();
                    File dir = new File(".");
                    chooser.setCurrentDirectory(dir);
                    chooser.setFileFilter(new FileFilter(){
                        @Override
                        public boolean accept(File f)
                        {
                            return f.getName().toLowerCase().endsWith(
                                    ".gif") || f.getName().toLowerCase().
                                    endsWith(".jpg") || f.getName().toLowerCase()
                                    .endsWith(".png") || f.getName().toLowerCase()
                                    .endsWith(".bmp") || f.isDirectory();
                        }
                        @Override
                        public String getDescription()
                        {
                            return "Doar Imagini .gif .jpg .png şi .bmp mai mici de 500 Kb";
                        }
                    }
                    );
                    numeFotografie="";
                    fiile=0; //dimensiunea pozei în KB
                    chooser.setAcceptAllFileFilterUsed(false);
                    int option = chooser.showOpenDialog(new JFrame());
                    System.out.println("Chooser: " +option);
                    if(option == JFileChooser.APPROVE_OPTION){
                        File sf = chooser.getSelectedFile();
                      fiile = ((sf.length()/1024));  // Se determina dimensiunea in KB a fisierului
                      numeFotografie = sf.getAbsolutePath();
                      numePoza=sf.getName();
                      System.out.println(numeFotografie);
                      System.out.println(numePoza);
                      System.out.println("Dimnensiunea pozei: "+fiile);
                    }
                    if(!numeFotografie.equals("")){
                          
                        try {
                        panx3.remove(label);
                        if(panx3.isAncestorOf(label2)) panx3.remove(label2);
                        String path4 = numeFotografie;
                        filex = new File(path4);
                        final BufferedImage image = ImageIO.read(filex);
                        // Kept in the field rather than a local, so the scaled image stays
                        // available after this method returns.
                        newImg4 = image.getScaledInstance(140 , 100, Image.SCALE_SMOOTH);
                        label = new JLabel(new ImageIcon(newImg4));
                        label.setSize(140, 100);
                        label.setLocation(390, 0);
                        panx3.add(label);
                        
                        panel1.repaint();
                        } catch (IOException ex) {
                             Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex);
                         }
                      
                     }else{
                         panel1.repaint();
                                 JDialog fram = new JDialog();
                                 fram.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                                 fram.setTitle("Eroare!");
                                 JPanel panx = new JPanel(); JPanel panx2 = new JPanel();
                                 JLabel labelx = new JLabel("Eroare! Nu s-a selectat nimic.");
                                 panx.add(labelx);
                                 JButton butonx1 = new JButton("Ieşire");
                                 panx2.add(butonx1);
                                 JScrollPane scrollPanex = new JScrollPane(panx);
                                 butonx1.addActionListener(new ActionListener(){
                                    @Override
                                    public void actionPerformed(ActionEvent e)  {
                                     fram.dispose();
                                }});
                                 fram.add(scrollPanex, BorderLayout.CENTER);
                                 fram.add(panx2,BorderLayout.SOUTH);
                                 fram.setResizable(false); fram.pack(); fram.setLocation(500, 200);
                                 fram.setVisible(true);
                                 fram.setSize(580, 110);}
    }
    private static String selectedString2(ItemSelectable is)
    {   //obţine primul element selectat
        Object selected[] = is.getSelectedObjects();
        // Same "null" string rule and String cast as selectedString.
        return ((selected.length == 0) ? "null" : (String)selected[0]);
    }

    public boolean isValidDate2(String inDate)
    {  //Verifică dacă formatul de dată este corect
         if (inDate == null)
           return false;
          SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        // Same 10-character rule as isValidDate.
        if (inDate.trim().length() != format.toPattern().length())
            return false;
       format.setLenient(false);
       try
       {format.parse(inDate.trim());}
       catch (ParseException pe)
       { return false;}
      return true;}

    public void Execut_selectie(String Nume,String Prenume,String numeBiserica){
    try {
                Class.forName("com.mysql.jdbc.Driver").newInstance();
                con6 = null;
                rs63 = null;
                // The two database-name characters are written as Unicode escapes, so the name
                // does not depend on the source file's encoding.
                con6 = DriverManager.getConnection("jdbc:mysql://localhost/eviden"+'\u0163'+'\u0103'+"_biserici?characterEncoding=UTF-8", decrypt13, decrypt23);
                stmt6=con6.createStatement();
                // numele bazei de date este un identificator, deci se dublează backtick-urile
                rs63=stmt6.executeQuery("SELECT * FROM `"+numeBiserica.replace("`", "``")+"`.`Selectii`");
                // After the loop, Nume and Prenume hold columns 2 and 3 of the last row, or are
                // unchanged when Selectii is empty.
                while(rs63.next()){
                    Nume=rs63.getString(2);
                    Prenume=rs63.getString(3);
                }
                 if (con6!=null)
                rs63.close();
                con6.close();}
                catch (Exception e) {
                 System.err.println("Exception: " + e.getMessage()); }
   }
}
