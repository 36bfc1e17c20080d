/*
 * Builds and runs a Swing internal frame that lists the current church's families from MySQL on
 * the left and the children of the selected family on the right, with search, filters, show/hide
 * of columns, add, edit, delete and PDF printing. Rutina_familii reads and decrypts the database
 * login, finds the current church's schema, builds both table models and fills the families table.
 * initializare_fereastraF calls it, lays out the frame, wires the listeners and ends with
 * Initializare_butoaneF. Every refresh runs ActualizareTabelF and then ActualizareTabel2F and
 * ActualizareTabel3F, which fill in the husband's and wife's first names and ages by matching
 * person indexes kept in hidden columns 15 and 16. The text of the JLabel conditie_selectie is a
 * shared flag: a refresh sets it to "false" so that the row listener skips loading children, and
 * sets it back to "true" when done.
 */
package pachet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.ItemSelectable;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Inherits fields and helpers such as table, model, Rind, fereastra, name, Search and inchide from
 * Persoane_Adauga, which Executa_Tot and the delete handlers use together with this class's own
 * families and children tables. Every field is public, and the anonymous listeners below share
 * them.
 */
public class Familii extends Persoane_Adauga{
    /**
     * Both are reset to true at the start of each ActualizareTabelF call. The first turns false
     * when a loaded family's husband record number is 0, the second when the wife's is 0.
     */
    public boolean so_conditie1F;
    public boolean so_conditie2F;
    /**
     * Passed to Familii_pdf.Imprima_pdf: set to true before printing the families table and to
     * false before printing the children table.
     */
    public boolean imprCF;
    public JPanel panelGeneralF;
    public JLabel Copii;
    public JLabel FamiliaC;
    public JLabel TitluTabelF;
 //ferestre adauga modifica sterge imprima familii
    public JLabel fereastra_adaugaF;
    /**
     * These labels hold the text "true" or "false" and guard the child windows. A button opens its
     * window only while its label reads "true", sets it to "false", and hands the label to the
     * window it opens.
     */
    public JLabel fereastra_modificaF;
    public JLabel fereastra_stergeF;
    public JLabel fereastra_adauga2F;
    public JLabel fereastra_modifica2F;
    public JLabel fereastra_sterge2F;
    /**
     * A new Familii_pdf is created and stored here on every press of a print button.
     */
    public Familii_pdf ImprimaF;
    public Familii_pdf Imprima2F;
    public JPanel c1F;
    public JPanel c2F;
    /**
     * Output of format_ConverterF and format_Converter2F. Each caller reads it right after the
     * call, so no other conversion may run in between.
     */
    public String fF;
    public String RezultatF;
    public String Rezultat2F;
    public File fisier_pozaF; 
    public String pathF;
    public Image newImgF;
    public StringBuilder dataNastereF;
    public StringBuilder dataTransferInF;
    public StringBuilder dataTransferDinF;
    public StringBuilder dataBinecuvantariiF;
    public StringBuilder dataPlecareF;
    public StringBuilder dataCazSpecialF;
    public StringBuilder dataSlujitorF;
    public StringBuilder dataVenireGrupF;
    public StringBuilder dataBotezF;
    public StringBuilder dataMembruF;
    public StringBuilder dataDecesF;
    public int  contoarSearchF;
    public ImageIcon iconF;
    /**
     * Zero-row arrays that seed the models and are passed to addRow. DefaultTableModel pads a
     * zero-length row with nulls up to the column count, and the fill methods then overwrite the
     * cells one by one.
     */
    public Object[][] dataF;
    public Object[][] data2F; 
    public BufferedImage imageF;
    public JComboBox AddCF;
    public JComboBox RemoveCF;
    public JComboBox Addc2FF;
    public JComboBox Removec2FF;
    public JComboBox CautareSpecificaF;
    public JTextField SearchF;
    public int indexF;
    /**
     * Preferred viewport widths of the families and children tables. The show/hide column
     * listeners add or subtract a column's width here and apply the new size.
     */
    public int DimensiuneF;
    public int Dimensiune2F;
    /**
     * Width palette shared by both tables. Entries are picked by position, for example 120 for
     * first-name and religion columns, 80 for age and child count, 400 for the free-text columns.
     */
    public int[] widthF;
    /**
     * Row count of the current schema's Familii table, measured once in Rutina_familii to size the
     * two string arrays below.
     */
    public int rowCountF;
    public TableColumn[] colF;
    /**
     * Column handles for tableF (18) and tableCopii (14). They are kept so the PDF printer
     * receives the same column objects whose widths were zeroed or set here.
     */
    public TableColumn[] col2F;
    public Familii_Adauga familii_adauga;
    public Copii_Adauga copii_adauga;
    public Familii_Modifica familii_modifica;
    public Copii_Modifica copii_modifica;
    public Familii_pdf familii_pdf;
    public Familii_pdf copii_pdf;
    public String[] coloaneF;
    public String[] coloane2F;
    public String Biserica_principalaF;
    public String FotografieF;  
    /**
     * Schema of the current church, read in Rutina_familii and spliced into every query here as
     * `nameF`.`Table`.
     */
    public String nameF;  
    /**
     * Alternative display name of the church. When it is not empty it replaces nameF in the label
     * at the top and in the PDF header call.
     */
    public String optionalulF;
    public int cevaF; 
    public int itemCountF; 
    public JLabel proprietate_bx3F; 
    public String string25F;
    public String[] proprietati_bF;
    /**
     * Holds every family name of the current schema in query order, filled once when the window is
     * built.
     */
    public String[] numar_bF;
    public JLabel proprietati_b2F;
    /**
     * Row cursors of the fill methods, reset to 0 after each fill. The search key listener also
     * stores in iF whether the last key event was a keyTyped (1) or a press or release (0).
     */
    public int iF;
    public int i1F;
//----------------------------
    public int kF;
    public int ColoanaF;
    /**
     * Row last selected in the families table, or -1 until the user picks one. Family modify and
     * delete refuse to run while it is negative.
     */
    public int RindF; 
    public int Coloana2F;
    /**
     * Row and column last selected in the children table, set by outputSelection2F and passed to
     * the child edit window and the child delete code.
     */
    public int Rind2F; 
    public JScrollPane scrollPane1F;
    public JScrollPane scrollPaneCopiiF;
    public JButton AdaugaF;
    public JButton ModificaF;
    public JButton StergeF;
    public JButton IesireF;
    public JButton ImprimantaF;
    public JButton Adauga2F;
    public JButton Modifica2F;
    public JButton Sterge2F;
    public JButton Iesire2F;
    public JButton Imprimanta2F;
//-----------------------------------------
    public JLabel Setare_proprietate_bF;
    /**
     * The internal frame of this window. Its hide and show calls are used below to force the whole
     * frame to lay out and repaint again.
     */
    public JInternalFrame fereastraFF;
    public JComponent cF;
    public JScrollPane scrollPaneF;
    public JScrollPane scrollPanexF;
    public JTextArea textAreaF;
    public JPanel controlsF;
    public JPanel controls2F;
    public JPanel controls3F;
    public JPanel controls4F;
    public JPanel controls5F;
    public JPanel controls6F;
    public JPanel controls7F;
//-----------------------------------------
    public JTable tableF;
    /**
     * Children grid with 14 model columns. The hidden column 12 holds the owning family's index
     * and column 13 holds the child's own index, which child delete uses.
     */
    public JTable tableCopii;
    public DefaultTableModel modelF;
    public DefaultTableModel model2F;
//---------------------------------------------
    public Acces_mysql accesF;
    /**
     * con1F and con23F exist only while Rutina_familii loads data, and both are closed in its
     * finally block. The listeners open their own short-lived connections instead.
     */
    public Connection con1F;
    public Connection con23F;
    public Connection conx1F;
    public Connection con2F;
    public Connection con3F;
    public Connection conCopii;
    /**
     * Plain MySQL user and password after decryption. Every later connection opened in this class
     * reuses them.
     */
    public String decrypt1F;
    public String decrypt2F;
    public String user1F;
    public String pass1F;
    public String computernameF;
//-----------------------------------
    public ResultSet rsF;
    public ResultSet rsCopii;
    public ResultSet rs_testF;
    public ResultSet resultsetF;
    public ResultSet resultsetx1F;
    public ResultSet resultsetx2F;
    public ResultSet resultsetx3F;
    public ResultSet resultsetx4F;
    public ResultSet resultsetx5F;
    public ResultSet resultset2F;
    public ResultSet resultset2x1F;
    public ResultSet resultset2x2F;
    public ResultSet rs3F;
    public ResultSet rs4F;
    public ResultSet rs45F;
    public ResultSet rs5F;
    public ResultSet rs6F;
    public ResultSet rs7F;
    public ResultSet rs8F;
//--------------------------------------------
    public Statement stmtF;
    public Statement stmtCopii;
    public Statement stmt_testF;
    public Statement stmtrelationF;
    public Statement stmtrelationxx2F;
    public Statement stmtrelation2F;
    public Statement stmtrelation23F;
    public Statement stmtrelation3F;
    public Statement stmtrelation4F;
    public Statement stmtrelation5F;
    public Statement stmt3F;
    public Statement stmt3x1F;
    public Statement stmt3x2F;
    public Statement stmt3x3F;
    public Statement stmt3x4F;
    public Statement stmt3x5F;
    public Statement stmt4F;
    public Statement stmt4x1F;
    public Statement stmt4x2F;
    public Statement stmt4x3F;
    public Statement stmt4x4F;
    public Statement stmt4x5F;
    /**
     * Provides Partitia1, the base directory under which the credentials file and the font file
     * are looked up. It must be created and initialized before Rutina_familii runs.
     */
    public CalePartitie partitiaF;
    public JLabel UtilizatorF;
    /**
     * Gate for loading children: outputSelectionF queries children only while the text reads
     * "true". Each refresh sets it to "false" first, because clearing and refilling the families
     * table fires selection events.
     */
    public JLabel conditie_selectie;
//--------------------------------
    public void Rutina_familii() throws Exception{
    // The selection gate starts open, so the first click on a family loads its children.
    conditie_selectie = new JLabel("true");
    this.Copii=new JLabel("COPII");
    this.FamiliaC=new JLabel("Familia:");
    this.TitluTabelF=new JLabel("Tabel cu copiii familiei selectate \u00een tabelul familiilor",SwingConstants.CENTER);
    TitluTabelF.setPreferredSize(new Dimension(500, 29));
    this.optionalulF="";     
    this.con1F = null;
    this.conx1F = null;
    accesF = new Acces_mysql();
    UtilizatorF = new JLabel();
    int i;
    // autentifica_din_fiser sets accesF.i. The whole load below runs only when that value is 1;
    // otherwise tableF and the other components stay null.
    accesF.autentifica_din_fiser(UtilizatorF);
    i=accesF.i;
    if(i==1){
    try{
    computernameF = System.getProperty("user.name"); 
    // The credentials file holds the encrypted user on its first line and the encrypted password
    // on its second. An IOException is swallowed, leaving both null before the decrypt step.
    BufferedReader in = new BufferedReader(new FileReader(partitiaF.Partitia1+"/.Evidenta_biserici/mysql_user")); 
    user1F=in.readLine().toString();
    pass1F=in.readLine().toString();
    }catch (IOException ex) {
     }
        try {
            // No family is selected yet, so the modify and delete handlers stop on the negative
            // row index.
            this.RindF=-1;
            this.decrypt1F = SimpleStringCipher.decrypt(user1F);
            this.decrypt2F = SimpleStringCipher.decrypt(pass1F);
            
            // Create a connection to the database
            String serverName = "localhost";
                String mydatabase = "eviden\u0163\u0103_biserici?characterEncoding=UTF-8";
                String username = decrypt1F;
                String password = decrypt2F;
                String url = "jdbc:mysql://" + serverName +  "/" + mydatabase;
                // Registers the MySQL JDBC driver by class name before the first DriverManager
                // call.
                Class.forName("com.mysql.jdbc.Driver").newInstance();
                this.con1F = DriverManager.getConnection(url, username, password);

                 // A second connection runs the husband-name query while rsF, opened on con1F, is
                 // still being read.
                 this.con23F = DriverManager.getConnection(url, username, password);
            if (!con1F.isClosed()) {
                this.stmtF = null;
                }
            // Create a SQL statement
            this.stmt_testF = null;
            this.rsF = null;
            this.rs_testF = null;
            ResultSet rs2 = null;
            this.stmtF = this.con1F.createStatement();
            this.stmt_testF = this.con1F.createStatement();
            this.stmtrelationF=this.con1F.createStatement();
            this.stmtrelation2F=this.con1F.createStatement();
            this.stmtrelation23F=this.con23F.createStatement();
            this.stmtrelation3F=this.con1F.createStatement();
            this.stmtrelation4F=this.con1F.createStatement();
            this.stmtrelation5F=this.con1F.createStatement(); 
            
            this.kF=0;
            // Reads the position of the current church. For example, kF = 2 selects the third
            // church in index order in the next query.
            this.rsF = stmtF.executeQuery("SELECT `index` FROM `eviden\u0163\u0103_biserici`.`index_biserica` WHERE `ind` = 1");
                        while ( rsF.next() ) 
                      {
                          kF=rsF.getInt(1);
                          System.out.println("Indexul actual: "+kF);
                      }
            //acum setez biserica curenta
            this.nameF="";
            // LIMIT kF,1 skips kF rows of the churches table in index order and returns one row:
            // its schema name and its optional display name.
            this.rsF = stmtF.executeQuery("SELECT `denumire`, `optional` FROM `eviden\u0163\u0103_biserici`.`biserici` ORDER BY `index` LIMIT "+kF+",1");
              
                      while ( rsF.next() ) 
                      {
                          this.nameF=rsF.getString(1);
                          this.optionalulF=rsF.getString(2);
                          System.out.println("Biserica principal\u0103: "+nameF);
                      }
            // The label shows the optional name when one is stored, otherwise the schema name.
            if(this.optionalulF.equals("")){this.proprietati_b2F= new JLabel(nameF);}
            else{this.proprietati_b2F= new JLabel(optionalulF);} 
            // Counts families by moving the cursor to the last row. getRow then gives that row's
            // 1-based position, which is the row count, and 0 for an empty table.
            rs2 = stmtF.executeQuery("SELECT * FROM `"+nameF+"`.`Familii`");
            rs2.last();
            rowCountF = rs2.getRow();
            System.out.println("Num\u0103rul de \u00eenregistr\u0103ri: "+rowCountF);
                        
           this.proprietati_bF=new String[this.rowCountF];
           this.numar_bF=new String[this.rowCountF];
           
           // Collects every family name into numar_bF, which was sized from the count just taken.
           this.rs3F = stmtF.executeQuery("SELECT `Nume Familie` FROM `"+nameF+"`.`Familii`");
            iF=0;
            while ( rs3F.next() ) 
            {
            numar_bF[iF]=rs3F.getString(1);
            System.out.println(numar_bF[iF]);
            iF++;
            }
            int j=1;
            // The models start with zero rows. They get 18 and 14 columns from the header arrays
            // below, not from these arrays.
            this.dataF = new Object[0][18];
            this.data2F= new Object[0][14];            
// Headers of the families model. The last three titles name the hidden husband record, wife record
// and family index columns that ActualizareTabelF fills from result columns 6, 10 and 1.
this.coloaneF = new String[] {"Nr.","Nume Familie","Prenume So\u021b","V\u00e2rst\u0103 So\u021b","Religie So\u021b","So\u021bul frecventeaz\u0103 biserica","Prenume So\u021bie",
            "V\u00e2rst\u0103 So\u021bie","Religie So\u021bie","So\u021bia frecventeaz\u0103 biserica","Data Serviciului Civil","Data Serviciului Religios",
            "Nr. Copii","Alte Detalii","Alte persoane aflate \u00een \u00eentre\u021binere","fisa_sot","fisa_sotie","index"
        };

// Headers of the children model. index_familie and index, at positions 12 and 13, stay hidden and
// link each child to its family row.
this.coloane2F = new String[] {"Nr.","Nume","Prenume","Data Na\u015fterii","Adus la Binecuv\u00e2ntare","data Binecuv\u00e2nt\u0103rii","Are P\u0103rin\u021bi Adoptivi","Membru \u00een Biseric\u0103",
    "Frecventeaz\u0103 Biserica","Frecventeaz\u0103 Alt\u0103 Biseric\u0103","Activit\u0103\u021bi \u00een Biseric\u0103","Alte Detalii","index_familie","index"
        };
this.modelF = new DefaultTableModel(dataF, coloaneF);
this.model2F = new DefaultTableModel(this.data2F, this.coloane2F);
int fg=1;
Font font = new Font("Serif", Font.BOLD, 14);
Font font2 = new Font("Serif", Font.BOLD, 12);

// Cells cannot be edited in place, because all changes go through the add and modify windows. The
// renderer override centres the row number in column 0 and left-aligns every other column.
this.tableF = new JTable(this.modelF){
    public boolean isCellEditable(int rowIndex, int vColIndex) 
    {
    return false;
    }
         public TableCellRenderer getCellRenderer(int row, int col) {
        TableCellRenderer renderer = super.getCellRenderer(row, col);
        int alignment = (col == 0) ? SwingConstants.CENTER : SwingConstants.LEFT;
        ((JLabel) renderer).setHorizontalAlignment(alignment);
        return renderer;
    } 
};
// Same read-only, centre-first-column behaviour as tableF, applied to the children grid.
this.tableCopii = new JTable(this.model2F){
    public boolean isCellEditable(int rowIndex, int vColIndex) 
    {
    return false;
    }
         public TableCellRenderer getCellRenderer(int row, int col) {
        TableCellRenderer renderer = super.getCellRenderer(row, col);
        int alignment = (col == 0) ? SwingConstants.CENTER : SwingConstants.LEFT;
        ((JLabel) renderer).setHorizontalAlignment(alignment);
        return renderer;
    } 
}; 

Font.createFont(Font.TRUETYPE_FONT, new File(partitiaF.Partitia1+"/.Evidenta_biserici/librarii/times.ttf")).deriveFont(17f);
// With single selection, each table has at most one selected row, so the selection loops in the
// output methods yield just that row.
this.tableCopii.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
this.tableF.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
JTableHeader header =this.tableF.getTableHeader();
JTableHeader header2 =this.tableCopii.getTableHeader();
DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
renderer.setHorizontalAlignment(SwingConstants.CENTER); 
{this.tableF.setFont(font);
    header.setFont(font2);
    this.tableCopii.setFont(font);
    header2.setFont(font2);

}
// Loads every family of the schema, sorted by family name, and in a second query pairs each family
// with its husband's person record through the husband record number.
this.rsF = stmtrelationF.executeQuery("SELECT * FROM `"+nameF+"`.`Familii` ORDER BY `Familii`.`Nume Familie` ASC");
            this.rs5F = stmtrelation23F.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie` FROM `"+nameF+"`.`Persoane`, "
                    + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163ului`) ORDER BY"
                    + " `Familii`.`Nume Familie` ASC");
            // The fill adds the rows first. ActualizareTabel2F can then look up each row's hidden
            // column 15 to place the husband's first name and age.
            ActualizareTabelF(this.rsF,dataF);
            ActualizareTabel2F(this.rs5F);
            // The connection is closed here and again in finally. Closing an already closed JDBC
            // connection has no effect.
            this.con1F.close();
        } catch (Exception e) {
            System.err.println("Exception: " + e.getMessage()); 
        }finally{
            try{
                  if(con1F!=null)
                        {
                            this.con1F.close();
                            this.con23F.close();
                        }

                }catch(SQLException se){
                    iF=0;
                 }
// The wife query needs a fresh connection because con1F and con23F are closed by now. It matches
// persons against the wife record number and writes columns 6 and 7.
try {
        String serverName = "localhost";
                String mydatabase = "eviden\u0163\u0103_biserici?characterEncoding=UTF-8";
                String username = decrypt1F;
                String password = decrypt2F;
                String url = "jdbc:mysql://" + serverName +  "/" + mydatabase;

                this.conx1F = DriverManager.getConnection(url, username, password);

            // Create a SQL statement
            this.stmtrelationxx2F = conx1F.createStatement();
            this.rs45F = stmtrelationxx2F.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie` FROM `"+nameF+"`.`Persoane`, "
                    + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163iei`) ORDER BY"
                    + " `Familii`.`Nume Familie` ASC");
            ActualizareTabel3F(this.rs45F);
            this.conx1F.close();
 }  catch (Exception e) {
            System.err.println("Exception: " + e.getMessage()); 
        }
           // Sum of the visible families columns set below: 55 + 120 + 120 + 80 + 120 + 120 + 80 =
           // 695. For children: 65 + 130 + 130 + 130 + 205 = 660.
           this.DimensiuneF=695;
           this.Dimensiune2F=660;
           
          // Only some slots are filled here: every column of tableCopii, and columns 0 to 17 of
          // tableF except where a later block assigns them.
          colF = new TableColumn [18];
          col2F = new TableColumn[14];
          colF[0] = tableF.getColumnModel().getColumn(0);
          col2F[0] = tableCopii.getColumnModel().getColumn(0);
          widthF=new int[14];
          widthF[0]=55;
          widthF[1]=200;
          widthF[2]=120;
          widthF[3]=85;
          widthF[4]=150;
          widthF[5]=180;
          widthF[6]=250;
          widthF[7]=170;
          widthF[8]=220;        
          widthF[9]=270;
          widthF[10]=320;
          widthF[11]=400;
          widthF[12]=600;
          widthF[13]=80;

          // Column 0 holds the row number and is capped at 55 pixels.
          colF[0].setPreferredWidth(widthF[0]);
          colF[0].setMaxWidth(widthF[0]);
          col2F[0].setPreferredWidth(65);
          col2F[0].setMaxWidth(65);

          // Family name column, capped at widthF[2] = 120.
          colF[1] = tableF.getColumnModel().getColumn(1);
          colF[1].setPreferredWidth(widthF[2]);
          colF[1].setMaxWidth(widthF[2]);
          col2F[1] = tableCopii.getColumnModel().getColumn(1);
          col2F[1].setPreferredWidth(130);
          col2F[1].setMaxWidth(130);

          colF[2] = tableF.getColumnModel().getColumn(2);
          colF[2].setPreferredWidth(widthF[2]);
          colF[2].setMaxWidth(widthF[2]);
           col2F[2] = tableCopii.getColumnModel().getColumn(2);
          col2F[2].setPreferredWidth(130);
          col2F[2].setMaxWidth(130);
          
          colF[3] = tableF.getColumnModel().getColumn(3);
          // Husband age column, 80 pixels, matching the wife age and child count columns.
          colF[3].setPreferredWidth(widthF[13]);
          colF[3].setMaxWidth(widthF[13]);
           col2F[3] = tableCopii.getColumnModel().getColumn(3);
          col2F[3].setPreferredWidth(130);
          col2F[3].setMaxWidth(130);

          // Setting width, minimum and maximum to 0 hides a column while keeping it in the model.
          // The show listeners later restore it by setting these three values again.
          col2F[4] = tableCopii.getColumnModel().getColumn(4);
          col2F[4].setWidth(0);
          col2F[4].setMinWidth(0);
          col2F[4].setMaxWidth(0);
          
          col2F[5] = tableCopii.getColumnModel().getColumn(5);
          col2F[5].setWidth(0);
          col2F[5].setMinWidth(0);
          col2F[5].setMaxWidth(0);
          
          col2F[6] = tableCopii.getColumnModel().getColumn(6);
          col2F[6].setWidth(0);
          col2F[6].setMinWidth(0);
          col2F[6].setMaxWidth(0);
          
          col2F[7] = tableCopii.getColumnModel().getColumn(7);
          // "Member in church" is the only optional children column visible at start, at 205
          // pixels.
          col2F[7].setPreferredWidth(205);
          col2F[7].setMaxWidth(205);
          
          col2F[8] = tableCopii.getColumnModel().getColumn(8);
          col2F[8].setWidth(0);
          col2F[8].setMinWidth(0);
          col2F[8].setMaxWidth(0);
          
          col2F[9] = tableCopii.getColumnModel().getColumn(9);
          col2F[9].setWidth(0);
          col2F[9].setMinWidth(0);
          col2F[9].setMaxWidth(0);
          
          col2F[10] = tableCopii.getColumnModel().getColumn(10);
          col2F[10].setWidth(0);
          col2F[10].setMinWidth(0);
          col2F[10].setMaxWidth(0);
          
          col2F[11] = tableCopii.getColumnModel().getColumn(11);
          col2F[11].setWidth(0);
          col2F[11].setMinWidth(0);
          col2F[11].setMaxWidth(0);
          
          col2F[12] = tableCopii.getColumnModel().getColumn(12);
          col2F[12].setWidth(0);
          col2F[12].setMinWidth(0);
          col2F[12].setMaxWidth(0);
          
          col2F[13] = tableCopii.getColumnModel().getColumn(13);
          col2F[13].setWidth(0);
          col2F[13].setMinWidth(0);
          col2F[13].setMaxWidth(0);
          
          
          // Hides the two free-text columns (13, 14) and the three link columns (15, 16, 17) in
          // one pass.
          for(int ij=13;ij<18;ij++)
          {
          colF[ij] = tableF.getColumnModel().getColumn(ij);
          colF[ij].setWidth(0);
          colF[ij].setMinWidth(0);
          colF[ij].setMaxWidth(0);
          }
          // Religion and "attends church" columns of both spouses, plus both service dates, start
          // hidden and can be shown again through the AddCF box.
          colF[4] = tableF.getColumnModel().getColumn(4);
          colF[4].setWidth(0);
          colF[4].setMinWidth(0);
          colF[4].setMaxWidth(0);
          
          colF[5] = tableF.getColumnModel().getColumn(5);
          colF[5].setWidth(0);
          colF[5].setMinWidth(0);
          colF[5].setMaxWidth(0);
          
          colF[8] = tableF.getColumnModel().getColumn(8);
          colF[8].setWidth(0);
          colF[8].setMinWidth(0);
          colF[8].setMaxWidth(0);
          
          colF[9] = tableF.getColumnModel().getColumn(9);
          colF[9].setWidth(0);
          colF[9].setMinWidth(0);
          colF[9].setMaxWidth(0);
          
          colF[10] = tableF.getColumnModel().getColumn(10);
          colF[10].setWidth(0);
          colF[10].setMinWidth(0);
          colF[10].setMaxWidth(0);
          
          colF[11] = tableF.getColumnModel().getColumn(11);
          colF[11].setWidth(0);
          colF[11].setMinWidth(0);
          colF[11].setMaxWidth(0);
          
          // Child count column, fixed at 80. Sterge2F rewrites it after a child is deleted.
          colF[12] = tableF.getColumnModel().getColumn(12);
          colF[12].setWidth(widthF[13]);
          colF[12].setMinWidth(widthF[13]);
          colF[12].setMaxWidth(widthF[13]);

          // Husband and wife first names are both fixed at 120 pixels.
          colF[6] = tableF.getColumnModel().getColumn(6);
          colF[6].setWidth(widthF[2]);
          colF[6].setMinWidth(widthF[2]);
          colF[6].setMaxWidth(widthF[2]);
          
          colF[7] = tableF.getColumnModel().getColumn(7);
          colF[7].setWidth(widthF[2]);
          colF[7].setMinWidth(widthF[2]);
          colF[7].setMaxWidth(widthF[2]);

           tableF.setPreferredScrollableViewportSize(new Dimension(DimensiuneF, 320)); 
           tableF.setFillsViewportHeight(true);
          // Selecting a row or a column both end in outputSelectionF, which loads the children of
          // the selected family.
          tableF.getSelectionModel().addListSelectionListener(new RowListenerF());
          tableF.getColumnModel().getSelectionModel().addListSelectionListener(new ColumnListenerF());
          // Columns cannot be dragged, so the fixed indexes used by setValueAt and getValueAt keep
          // pointing at the same data.
          tableF.getTableHeader().setReorderingAllowed(false);
          
         
          tableCopii.setPreferredScrollableViewportSize(new Dimension(Dimensiune2F, 320)); 
           tableCopii.setFillsViewportHeight(true);
          
          tableCopii.getSelectionModel().addListSelectionListener(new RowListener2F());
          tableCopii.getColumnModel().getSelectionModel().addListSelectionListener(new ColumnListener2F());
          tableCopii.getTableHeader().setReorderingAllowed(false);
          
	 this.Setare_proprietate_bF=new JLabel("Biserica Principal\u0103: ");   
    System.out.println("Successfully connected to MySQL server using TCP/IP...fisier"+iF);
    }
    }
    }
    
    /**
     * Creates and shows the families window. It loads the partition path, runs Rutina_familii,
     * builds a two-pane frame (families and controls on the left, children on the right),
     * registers every listener and then Initializare_butoaneF. fereastra_familii is set to "false"
     * while the window is open and back to "true" when it closes or an exit button is pressed. The
     * persons code reads it to decide whether to refresh this table.
     */
    public void initializare_fereastraF(String titlu, boolean x, boolean y, boolean z, boolean w,JLabel fereastra_familii, JLabel fereastra_persoane, JLabel NUMELE_BISERICII) throws Exception{   
    // Partitia() must run before Rutina_familii, which builds its file paths from Partitia1.
    partitiaF=new CalePartitie();
    this.partitiaF.Partitia();    
    this.Rutina_familii();
    fereastra_familii.setText("false");
    NUMELE_BISERICII.setText(this.nameF);
    this.fereastraFF = new JInternalFrame(titlu,x,y,z,w);
    fereastraFF.setMaximizable(true);   
    this.fereastraFF.setSize(1130, 570);
    fereastraFF.setLocation(0, 27);
    fereastraFF.setVisible(true);

    // Closing the frame by any means marks the families window as closed again, so the persons
    // handlers stop refreshing it.
    fereastraFF.addInternalFrameListener(new InternalFrameAdapter() {

            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
                fereastra_familii.setText("true");
            }
        });

    JLabel spatiu = new JLabel("    "); 
    JLabel spatiu2 = new JLabel("    "); 
    this.AdaugaF = new JButton("Adaug\u0103");
    this.ModificaF = new JButton("Modific\u0103");
    this.StergeF = new JButton("\u015eterge");
    this.IesireF = new JButton("Ie\u015fire");
    this.ImprimantaF = new JButton("Imprimant\u0103");

    this.Adauga2F = new JButton("Adaug\u0103");
    this.Modifica2F = new JButton("Modific\u0103");
    this.Sterge2F = new JButton("\u015eterge");
    this.Iesire2F = new JButton("Ie\u015fire");
    this.Imprimanta2F = new JButton("Imprimant\u0103");

    // A 1x2 grid splits the content pane into two equal halves: c1F on the left for families, c2F
    // on the right for children.
    this.cF= (JComponent)fereastraFF.getContentPane();
    GridLayout layout = new GridLayout(1,2);
    this.cF.setLayout(layout);
    this.c1F = new JPanel();
    this.c1F.setLayout(new BoxLayout(this.c1F,BoxLayout.Y_AXIS));
    this.c2F = new JPanel();
    this.c2F.setLayout(new BoxLayout(this.c2F,BoxLayout.Y_AXIS));
    this.controlsF = new JPanel();
    this.controls2F = new JPanel();
    this.controls2F.setLayout(new BoxLayout(this.controls2F,BoxLayout.Y_AXIS));
    SearchF = new JTextField(20);
    this.RezultatF="";
    AddCF = new JComboBox();
    this.Addc2FF= new JComboBox();
    // The listener is attached before the items. Adding the first item to an empty combo box
    // selects it and fires an action event, which actionListener2F ignores because the text is the
    // placeholder.
    AddCF.addActionListener(this.actionListener2F);
    AddCF.addItem("Adaug\u0103");
    AddCF.addItem("Religie So\u021b");
    AddCF.addItem("So\u021bul frecventeaz\u0103 biserica");
    AddCF.addItem("Religie So\u021bie");
    AddCF.addItem("So\u021bia frecventeaz\u0103 biserica");
    AddCF.addItem("Data Serviciului Civil");
    AddCF.addItem("Data Serviciului Religios");
    AddCF.addItem("Alte Detalii");
    AddCF.addItem("Alte persoane aflate \u00een \u00eentre\u021binere");
    // Same placeholder rule for the children column box. Only items added later can actually show
    // a column.
    Addc2FF.addActionListener(this.actionListenerCopii);
    Addc2FF.addItem("Adaug\u0103");
    Addc2FF.addItem("Frecventeaz\u0103 Biserica"); 
    Addc2FF.addItem("Frecventeaz\u0103 Alt\u0103 Biseric\u0103");
    Addc2FF.addItem("Adus la Binecuv\u00e2ntare");
    Addc2FF.addItem("data Binecuv\u00e2nt\u0103rii");
    Addc2FF.addItem("Are P\u0103rin\u021bi Adoptivi");    
    Addc2FF.addItem("Activit\u0103\u021bi \u00een Biseric\u0103");   
    Addc2FF.addItem("Alte Detalii"); 
    
    // The first entry is a placeholder. It matches none of the filter branches in
    // actionListener3F, so selecting it changes nothing.
    CautareSpecificaF = new JComboBox();
    CautareSpecificaF.addItem("Criterii de c\u0103utare");
    CautareSpecificaF.addItem("Toate familiile");
    CautareSpecificaF.addItem("Familii cu so\u021b \u0219i so\u021bie membri");
    CautareSpecificaF.addItem("Familii doar cu so\u021bul sau so\u021bia membr\u0103");
    CautareSpecificaF.addItem("Familii cu copii");
    CautareSpecificaF.addItem("Familii f\u0103r\u0103 copii");
     //Creaza ascultatorul de taste:
        KeyListener keyListener = new KeyListener() {
            public void keyPressed(KeyEvent e) {
              printIt("Pressed", e);
              iF=0;}
            public void keyReleased(KeyEvent e) {
              printIt("Released", e);iF=0;}
            public void keyTyped(KeyEvent e) {
              printIt("Typed", e);iF=1;}
        
          private void printIt(String title, KeyEvent e) 
          {
            
                // Closes the selection gate, because clearing and refilling the table below fires
                // selection events that must not load children.
                conditie_selectie.setText("false");
                RezultatF = SearchF.getText().toString();
                int keyCode = e.getKeyCode();
                String keyText = KeyEvent.getKeyText(keyCode);
                // Text containing an apostrophe is ignored entirely, so no query runs for it.
                if(iF==1&&!RezultatF.contains("'"))
                {
                System.out.println("Rezultatul : "+RezultatF);
                try {   
            con2F= null;
            resultsetF = null;
            Class.forName("com.mysql.jdbc.Driver").newInstance();
            con2F = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);
      
            // Create a SQL statement
            stmt3F = con2F.createStatement();
            stmt3x1F = con2F.createStatement();
            stmt3x2F = con2F.createStatement();
            stmt3x3F = con2F.createStatement();
            stmt3x4F = con2F.createStatement();
            stmt3x5F = con2F.createStatement();
            
            // Empties the families model in place before the filtered rows are added.
            modelF.getDataVector().removeAllElements();
            // Resetting the filter box to its placeholder can fire actionListener3F, whose
            // branches all skip the placeholder text.
            CautareSpecificaF.setSelectedIndex(0);
            controls4F.repaint();
            controls4F.validate();

            // The typed text is bound as a parameter with a trailing %, so "Po" matches every
            // family name that starts with Po. An empty field matches all families.
            PreparedStatement cautareStmtF = con2F.prepareStatement("SELECT * FROM `"+nameF+"`.`Familii` WHERE ((`Familii`.`Nume Familie` LIKE ?)) ORDER BY `Familii`.`Nume Familie` ASC");
            cautareStmtF.setString(1, RezultatF+"%");
            stmt3F = cautareStmtF;
            resultsetF = cautareStmtF.executeQuery();
            // The husband and wife queries cover every family. The fill methods only update rows
            // already in the filtered table, and other results find no match.
            resultsetx1F = stmt3x1F.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie`"
                    + " FROM `"+nameF+"`.`Persoane`, "
                    + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163ului`) ORDER BY"
                    + " `Familii`.`Nume Familie` ASC");
            resultsetx2F = stmt3x2F.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie`"
                    + " FROM `"+nameF+"`.`Persoane`, "
                    + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163iei`) ORDER BY"
                    + " `Familii`.`Nume Familie` ASC");

            ActualizareTabelF(resultsetF,dataF);
            ActualizareTabel2F(resultsetx1F);
            ActualizareTabel3F(resultsetx2F);
            FamiliaC.setText("Familia:");
            CautareSpecificaF.setSelectedItem("Criterii de c\u0103utare");
            tableF.clearSelection();

            // Hiding and showing the frame forces it to lay out and repaint with the new rows.
            fereastraFF.hide();
            fereastraFF.show();
            SearchF.requestFocusInWindow();
            // Reopens the selection gate, so the next click on a family loads its children again.
            conditie_selectie.setText("true");
        } catch (Exception e2) {
            System.err.println("Exception: " + e2.getMessage()); 
        }finally{
            try{
              if(con2F!=null)
                {
                    resultsetF.close();
                    con2F.close();
                }

                }catch(SQLException se){

            }
                }
                }
          // Logs every key event, including those that did not search.
          System.out.println(title + " : " + keyText);
      }
    }; 
    SearchF.addKeyListener(keyListener);

    // Runs the search filter chosen in CautareSpecificaF. Every branch clears the families table,
    // reloads it with its own WHERE clause, and then refreshes spouse names and ages from the two
    // join queries opened first.
    ActionListener actionListener3F = new ActionListener() {
       public void actionPerformed(ActionEvent actionEvent) {
           System.out.println("Command: "
           + actionEvent.getActionCommand());
           ItemSelectable is =
           (ItemSelectable)actionEvent.getSource();
           System.out.println(", Selected: "
           + Familii.selectedStringF(is));
                
          try {   
              con3F= null;
              resultset2F = null;
              Class.forName("com.mysql.jdbc.Driver").newInstance();
              con3F = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);

              // Create a SQL statement
              stmt4F = con3F.createStatement();
              stmt4x1F = con3F.createStatement();
              stmt4x2F = con3F.createStatement();
              stmt4x3F = con3F.createStatement();
              stmt4x4F = con3F.createStatement();
              stmt4x5F = con3F.createStatement();
              // Both join queries run on every selection, including the placeholder, before any
              // branch is chosen.
              resultset2x1F = stmt4x1F.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie`"
                    + " FROM `"+nameF+"`.`Persoane`, "
                    + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163ului`) ORDER BY"
                    + " `Familii`.`Nume Familie` ASC");
              resultset2x2F = stmt4x2F.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie`"
                    + " FROM `"+nameF+"`.`Persoane`, "
                    + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163iei`) ORDER BY"
                    + " `Familii`.`Nume Familie` ASC");
                // "All families": no WHERE clause, only the sort by family name.
                if(selectedStringF(is).equals("Toate familiile")){
                conditie_selectie.setText("false");
                resultset2F = stmt4F.executeQuery("SELECT * FROM `"+nameF+"`.`Familii`  ORDER BY `Familii`.`Nume Familie` ASC");

                modelF.getDataVector().removeAllElements();
                tableF.getSelectionModel().removeListSelectionListener(new RowListenerF());
                tableF.getColumnModel().getSelectionModel().removeListSelectionListener(new ColumnListenerF());
                tableCopii.clearSelection();
                FamiliaC.setText("Familia:");
                controls4F.repaint();
                controls4F.validate();
                ActualizareTabelF(resultset2F,dataF);
                ActualizareTabel2F(resultset2x1F);
                ActualizareTabel3F(resultset2x2F);
                conditie_selectie.setText("true");
                }
                // Both record numbers differ from '0', so both spouses are linked to person
                // records. Example: husband 12, wife 13 is kept; husband 12, wife 0 is not.
                if(selectedStringF(is).equals("Familii cu so\u021b \u0219i so\u021bie membri")){
                conditie_selectie.setText("false");
                resultset2F = stmt4F.executeQuery("SELECT * FROM `"+nameF+"`.`Familii` WHERE ((`Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163ului` NOT LIKE '0' AND `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163iei` NOT LIKE '0')) ORDER BY `Familii`.`Nume Familie` ASC");

                modelF.getDataVector().removeAllElements();
                tableF.getSelectionModel().removeListSelectionListener(new RowListenerF());
                tableF.getColumnModel().getSelectionModel().removeListSelectionListener(new ColumnListenerF());
                tableCopii.clearSelection();
                FamiliaC.setText("Familia:");
                controls4F.repaint();
                controls4F.validate();
                ActualizareTabelF(resultset2F,dataF);
                ActualizareTabel2F(resultset2x1F);
                ActualizareTabel3F(resultset2x2F);
                conditie_selectie.setText("true");
                }
                // The opposite filter: at least one record number is '0', so at most one spouse is
                // linked.
                if(selectedStringF(is).equals("Familii doar cu so\u021bul sau so\u021bia membr\u0103")){
                conditie_selectie.setText("false");
                resultset2F= stmt4F.executeQuery("SELECT * FROM `"+nameF+"`.`Familii` WHERE ((`Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163ului` LIKE '0' OR `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163iei` LIKE '0')) ORDER BY `Familii`.`Nume Familie` ASC");

                modelF.getDataVector().removeAllElements();
                controls4F.repaint();
                controls4F.validate();
                FamiliaC.setText("Familia:");
                ActualizareTabelF(resultset2F,dataF);
                ActualizareTabel2F(resultset2x1F);
                ActualizareTabel3F(resultset2x2F);
                conditie_selectie.setText("true");
                }
                
                // Compares the stored child count as text, so every count other than '0' passes.
                if(selectedStringF(is).equals("Familii cu copii")){
                    conditie_selectie.setText("false");
                resultset2F= stmt4F.executeQuery("SELECT * FROM `"+nameF+"`.`Familii` WHERE ((`Familii`.`Nr. Copii` NOT LIKE '0')) ORDER BY `Familii`.`Nume Familie` ASC");

                modelF.getDataVector().removeAllElements();
                controls4F.repaint();
                controls4F.validate();
                FamiliaC.setText("Familia:");
                ActualizareTabelF(resultset2F,dataF);
                ActualizareTabel2F(resultset2x1F);
                ActualizareTabel3F(resultset2x2F);
                conditie_selectie.setText("true");
                }
                // Only families whose stored child count is exactly '0'.
                if(selectedStringF(is).equals("Familii f\u0103r\u0103 copii")){
                    conditie_selectie.setText("false");
                resultset2F= stmt4F.executeQuery("SELECT * FROM `"+nameF+"`.`Familii` WHERE ((`Familii`.`Nr. Copii` LIKE '0')) ORDER BY `Familii`.`Nume Familie` ASC");

                modelF.getDataVector().removeAllElements();
                controls4F.repaint();
                controls4F.validate();
                FamiliaC.setText("Familia:");
                ActualizareTabelF(resultset2F,dataF);
                ActualizareTabel2F(resultset2x1F);
                ActualizareTabel3F(resultset2x2F);
                conditie_selectie.setText("true");
                }
                
       }   catch (Exception e) {
            System.err.println("Exception: " + e.getMessage()); 
        }finally{
            try{
              if(con3F!=null)
                {
                    con3F.close();
                }

                }catch(SQLException se){

            } 
              }
       }
    };
    this.CautareSpecificaF.addActionListener(actionListener3F);  
    // Both remove boxes start with only the placeholder. Column titles move here from the matching
    // add box when shown, and move back when hidden.
    RemoveCF = new JComboBox();
    RemoveCF.addItem("\u015eterge");
    Removec2FF = new JComboBox();
    Removec2FF.addItem("\u015eterge");
    RemoveCF.addActionListener(this.actionListenerF);
    Removec2FF.addActionListener(this.actionListenerCopii2);
    controls3F = new JPanel();    
    controls6F = new JPanel();
    controls7F = new JPanel();
    controls5F = new JPanel();
    controls4F = new JPanel();
    
    JLabel textAdd= new JLabel("Adaug\u0103 o coloan\u0103 \u00een tabel: ");
    JLabel textAdd2= new JLabel("Adaug\u0103 o coloan\u0103 \u00een tabel: ");
    textAdd.setAlignmentX(Component.LEFT_ALIGNMENT);
    JLabel textRemove = new JLabel(" \u015eterge o coloan\u0103 din tabel: ");
    JLabel textRemove2 = new JLabel(" \u015eterge o coloan\u0103 din tabel: ");
    JLabel textCautare = new JLabel("Caut\u0103 numele persoanelor \u00een func\u0163ie de literele cu care \u00eencep: ");
    JLabel textCautareS = new JLabel("Caut\u0103 numele persoanelor \u00een func\u0163ie de criteriile din list\u0103: ");
   
    // The left pane stacks four rows: the church label, the column add/remove row, the filter box
    // and the name search field, then the families table beneath them.
    controls7F.add(textCautareS);
    controls7F.add(CautareSpecificaF);
    controls6F.add(textCautare);
    controls6F.add(SearchF);
    controls5F.add(textAdd);
    controls5F.add(AddCF);
    controls5F.add(textRemove);
    controls5F.add(RemoveCF);
    this.controlsF.add(AdaugaF);
    this.controlsF.add(ModificaF);
    this.controlsF.add(StergeF);
    this.controlsF.add(ImprimantaF);
    this.controlsF.add(spatiu);
    this.controlsF.add(IesireF);
    this.textAreaF= new JTextArea(5,35);

    controls3F.add(Setare_proprietate_bF);
    controls3F.add(proprietati_b2F);
   
    this.controls2F.add(controls3F);
    this.controls2F.add(controls5F);
    this.controls2F.add(controls7F);
    this.controls2F.add(controls6F);
   
    // tableF is placed in controls4F. The search and filter handlers repaint and validate that
    // panel after changing the rows.
    scrollPane1F= new JScrollPane(tableF);
    this.scrollPaneCopiiF=new JScrollPane(tableCopii);
    controls4F.add(scrollPane1F);
    this.controls2F.add(controls4F);
    this.scrollPaneF= new JScrollPane(this.controls2F);
   
    // The right pane stacks the "COPII" title, the selected family's name, the children column
    // add/remove row, a caption and the children table.
    panelGeneralF=new JPanel();
    panelGeneralF.setLayout(new BoxLayout( panelGeneralF,BoxLayout.Y_AXIS));
    JPanel Titlucopii=new JPanel();
    JPanel NumeSotul=new JPanel();
    JPanel NumeSotie=new JPanel();
    JPanel TabelCopii=new JPanel();
    JPanel TitluTabelFCopii=new JPanel();
    NumeSotie.add(this.FamiliaC);
    Titlucopii.add(this.Copii);
    NumeSotul.add(textAdd2);
    NumeSotul.add(this.Addc2FF);
    NumeSotul.add(textRemove2);
    NumeSotul.add(this.Removec2FF);
    TitluTabelFCopii.add(this.TitluTabelF);
    TabelCopii.add(this.scrollPaneCopiiF);
    
    this.c1F.add(scrollPaneF);
    this.c1F.add(controlsF);
    panelGeneralF.add(Titlucopii);
    panelGeneralF.add(NumeSotie);
    panelGeneralF.add(NumeSotul);
    panelGeneralF.add(TitluTabelFCopii);    
    panelGeneralF.add(TabelCopii);
    this.scrollPanexF= new JScrollPane(panelGeneralF);
    JPanel butoaneCopii= new JPanel();
    butoaneCopii.add(Adauga2F);
    butoaneCopii.add(Modifica2F);
    butoaneCopii.add(Sterge2F);
    butoaneCopii.add(Imprimanta2F);
    butoaneCopii.add(spatiu2);
    butoaneCopii.add(Iesire2F);
    this.c2F.add(scrollPanexF);
    this.c2F.add(butoaneCopii);
    this.cF.add(this.c1F);
    this.cF.add(this.c2F);
//----------------Ascultator fereastra
    IesireF.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          fereastra_familii.setText("true");
          fereastraFF.dispose(); 
      }
    });
    
    Iesire2F.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          fereastra_familii.setText("true");
          fereastraFF.dispose(); 
      }
    });

    // Must run last, because it attaches listeners to the buttons created above.
    this.Initializare_butoaneF(fereastra_persoane);
    
    }
   
    /**
     * Forwards a finished row selection on the families table to outputSelectionF. Events marked
     * as adjusting, sent while the mouse is still dragging, are skipped so the children query runs
     * once per change.
     */
    private class RowListenerF implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
                // If cell selection is enabled, both row and column change events are fired
            if (event.getValueIsAdjusting()) {
                  //The mouse button has not yet been released
                return;
            }
                 
             System.out.println("ROW SELECTION EVENT---- x. ");
             outputSelectionF();
        }
    }
    /**
     * Same forwarding for the children table, ending in outputSelection2F, which only records the
     * selected cell.
     */
    private class RowListener2F implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
                // If cell selection is enabled, both row and column change events are fired
            if (event.getValueIsAdjusting()) {
                  //The mouse button has not yet been released
                return;
            }
                 
             System.out.println("ROW SELECTION EVENT---- x. ");
             outputSelection2F();
        }
    }
    /**
     * A column selection change on the families table also calls outputSelectionF, so one click
     * can load the children twice.
     */
    private class ColumnListenerF implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
                // If cell selection is enabled, both row and column change events are fired
            if (event.getValueIsAdjusting()) {
                  //The mouse button has not yet been released
                return;
            }
            System.out.println("COLUMN SELECTION EVENT. ");
            outputSelectionF();
        }
    }
    private class ColumnListener2F implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent event) {
                // If cell selection is enabled, both row and column change events are fired
            if (event.getValueIsAdjusting()) {
                  //The mouse button has not yet been released
                return;
            }
            System.out.println("COLUMN SELECTION EVENT. ");
            outputSelection2F();
        }
    }
    /**
     * Records the selected child row and column in Rind2F and Coloana2F. The loops keep the last
     * value they see, which with single selection is the only selected row.
     */
    private void outputSelection2F() {
        System.out.println(String.format("Lead: %d, %d. ",
                tableCopii.getSelectionModel().getLeadSelectionIndex(),
                tableCopii.getColumnModel().getSelectionModel().getLeadSelectionIndex()));
        System.out.println("Rand copii:");
        for (int fila : tableCopii.getSelectedRows()) {
                System.out.println(String.format(" %d", fila));
                Rind2F=fila;
        }
        System.out.println(". Coloana copii:");
        for (int coloana : tableCopii.getSelectedColumns()) {
                System.out.println(String.format(" %d", coloana));
                Coloana2F=coloana;
        } 
    }
/**
 * Clears the children table and, while the gate reads "true", loads the children of the selected
 * family. It records RindF and ColoanaF, shows the family name in FamiliaC, and selects from `Nume
 * Copii` the rows whose index_familie equals hidden column 17 of that row, sorted by first name.
 */
private void outputSelectionF() {
 try {   
            // The children are cleared even when the gate is closed, so a refresh of the families
            // table never leaves another family's children on screen.
            tableCopii.clearSelection();
            model2F.getDataVector().removeAllElements();
            this.scrollPanexF.repaint();
            if(conditie_selectie.getText().toString().equals("true")){
            tableCopii.clearSelection();
            model2F.getDataVector().removeAllElements();
            this.scrollPanexF.repaint();
            conCopii= null;
            rsCopii = null;
            Class.forName("com.mysql.jdbc.Driver").newInstance();
            conCopii = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);
      
            // Create a SQL statement
            stmtCopii = conCopii.createStatement();
        
                System.out.println(String.format("Lead: %d, %d. ",
                tableF.getSelectionModel().getLeadSelectionIndex(),
                tableF.getColumnModel().getSelectionModel().getLeadSelectionIndex()));
                System.out.println("Rows:");
                for (int fila : tableF.getSelectedRows()) {
                        System.out.println(String.format(" %d", fila));
                        RindF=fila;
                }
                System.out.println(". Columns:");
                for (int coloana : tableF.getSelectedColumns()) {
                        System.out.println(String.format(" %d", coloana));
                        ColoanaF=coloana;
                } 
                System.out.println("Rand "+RindF);
                System.out.println("Coloana "+ColoanaF);
                System.out.println("Tabel randuri "+tableF.getRowCount());
                // FamiliaC holds "Familia: " plus the name. The child add, modify, delete and
                // print buttons treat the bare text "Familia:" as "no family selected".
                FamiliaC.setText("Familia: " +tableF.getValueAt(RindF,1).toString());
                
                rsCopii = stmtCopii.executeQuery("SELECT * FROM `"+nameF+"`.`Nume Copii` WHERE ((`Nume Copii`.`index_familie` LIKE'"
                        +tableF.getValueAt(RindF,17).toString()+"')) ORDER BY `Nume Copii`.`Prenumele Copilului` ASC");
                System.out.println("e o linie executabila");
              
              // isBeforeFirst is true only when the result has at least one row, so a family
              // without children leaves the table empty.
              if (rsCopii.isBeforeFirst() ) {
              
                ActualizareTabelCopii(rsCopii,data2F);
              }
            }  
            

            }   catch (Exception e) {
            System.err.println("Exception de exceptiexxy: " + e.getMessage()); 
            }finally{
                try{
                  if(conCopii!=null)
                   {
                   // rsCopii is opened only on the path where the gate reads "true", hence the
                   // same check before closing it.
                   if(conditie_selectie.getText().toString().equals("true"))
                    rsCopii.close();
                    conCopii.close();
                   }
                    }catch(SQLException se){
                    }
                }
}
/**
 * Hides the families column chosen in RemoveCF. Its width, minimum and maximum go to 0, the
 * table's preferred width shrinks by the same palette entry actionListener2F added, and the title
 * moves back to AddCF.
 */
ActionListener actionListenerF = new ActionListener() {
      public void actionPerformed(ActionEvent actionEvent) {
      System.out.println("Command: "
      + actionEvent.getActionCommand());
      ItemSelectable is =
      (ItemSelectable)actionEvent.getSource();
      System.out.println(", Selected: "
      + Familii.selectedStringF(is));
      String Remove= RemoveCF.getSelectedItem().toString();
      System.out.println(", Selected index: "+RemoveCF.getSelectedIndex());
      // Index 0 is the placeholder, so only a real column title proceeds.
      if(RemoveCF.getSelectedIndex()>0)
      {
       // Only a column that is currently visible is hidden and subtracted, so the same title
       // cannot shrink DimensiuneF twice.
       if(tableF.getColumn(Remove).getWidth()>0)
         {  System.out.println(" NUMELE 14---- ");
          tableF.getColumn(Remove).setWidth(0);
          tableF.getColumn(Remove).setMinWidth(0);
          tableF.getColumn(Remove).setMaxWidth(0);
          if(Remove.equals("Bloc")||Remove.equals("Scara")||Remove.equals("Etaj")){
          DimensiuneF=DimensiuneF-widthF[0];}   
          if(Remove.equals("FotografieF")){
          DimensiuneF=DimensiuneF-widthF[2];
                   for(int i=0; i<tableF.getRowCount(); i=i+1) {tableF.setRowHeight(i,20);}
          }
          // Example: hiding a religion column subtracts widthF[2] = 120, so a table at 815 after
          // showing it returns to 695.
          if(Remove.equals("Religie So\u021b")||Remove.equals("Religie So\u021bie")){
          DimensiuneF=DimensiuneF-widthF[2];}
          if(Remove.equals("So\u021bul frecventeaz\u0103 biserica")||Remove.equals("So\u021bia frecventeaz\u0103 biserica")){
          DimensiuneF=DimensiuneF-widthF[1];}
          if(Remove.equals("Data Serviciului Civil")||Remove.equals("Data Serviciului Religios")){
          DimensiuneF=DimensiuneF-widthF[7];}
          if(Remove.equals("Alte Detalii")||Remove.equals("Alte persoane aflate \u00een \u00eentre\u021binere")){
          DimensiuneF=DimensiuneF-widthF[11];}
          tableF.setPreferredScrollableViewportSize(new Dimension(DimensiuneF, 320)); 
          tableF.setFillsViewportHeight(true);
          // AUTO_RESIZE_ALL_COLUMNS lets the remaining visible columns share the width freed by
          // the hidden one.
          tableF.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
          
       // The title moves from the remove box to the add box. The remove box goes back to its
       // placeholder, and the frame is hidden and shown to repaint.
       AddCF.addItem(Remove);  
       RemoveCF.removeItem(Remove);
       RemoveCF.setSelectedIndex(0); 
       fereastraFF.hide();
       fereastraFF.show();
       RemoveCF.setSelectedIndex(0);
       }
      }
      
      }
};
/**
 * Hides a children column named in Removec2FF and subtracts the same palette width that
 * actionListenerCopii added when it was shown, keeping Dimensiune2F in step with the visible
 * columns.
 */
ActionListener actionListenerCopii2 = new ActionListener() {
      public void actionPerformed(ActionEvent actionEvent) {
          

      String Remove= Removec2FF.getSelectedItem().toString();

      if(Removec2FF.getSelectedIndex()>0)
      {
      
       if(tableCopii.getColumn(Remove).getWidth()>0)
         {  
          tableCopii.getColumn(Remove).setWidth(0);
          tableCopii.getColumn(Remove).setMinWidth(0);
          tableCopii.getColumn(Remove).setMaxWidth(0);
          // Example: hiding "data Binecuvântării" subtracts widthF[4] = 150, from 810 back to 660.
          if(Remove.equals("data Binecuv\u00e2nt\u0103rii")||Remove.equals("Are P\u0103rin\u021bi Adoptivi")||Remove.equals("Activit\u0103\u021bi \u00een Biseric\u0103")){
          Dimensiune2F=Dimensiune2F-widthF[4];}   
          if(Remove.equals("Frecventeaz\u0103 Biserica")||Remove.equals("Adus la Binecuv\u00e2ntare")){
          Dimensiune2F=Dimensiune2F-widthF[7];}
          if(Remove.equals("Frecventeaz\u0103 Alt\u0103 Biseric\u0103")){
          Dimensiune2F=Dimensiune2F-widthF[1];}
          if(Remove.equals("Alte Detalii")){Dimensiune2F=Dimensiune2F-widthF[11];}
          tableCopii.setPreferredScrollableViewportSize(new Dimension(Dimensiune2F, 320)); 
          tableCopii.setFillsViewportHeight(true);
          tableCopii.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
          
       Addc2FF.addItem(Remove);  
       Removec2FF.removeItem(Remove);
       Removec2FF.setSelectedIndex(0); 
       fereastraFF.hide();
       fereastraFF.show();
       Removec2FF.setSelectedIndex(0);
       }
      }
      
      }
};
/**
 * Shows the families column picked in AddCF. A hidden column (width 0) gets a fixed width from the
 * palette, that width is added to DimensiuneF, and the title moves to RemoveCF so it can be hidden
 * again.
 */
ActionListener actionListener2F = new ActionListener() {
      public void actionPerformed(ActionEvent actionEvent) {
      System.out.println("Command: "
      + actionEvent.getActionCommand());
      ItemSelectable is =
      (ItemSelectable)actionEvent.getSource();
      System.out.println(", Selected: "
      + Familii.selectedStringF(is));
      String Add= AddCF.getSelectedItem().toString();
      if(!Add.equals("Adaug\u0103")){ 
      // A column that is already visible is skipped, so selecting it again does not grow the table
      // twice.
      if(tableF.getColumn(Add).getWidth()==0)
      {

          
          if(Add.equals("Religie So\u021b")||Add.equals("Religie So\u021bie")){
          tableF.getColumn(Add).setWidth(widthF[2]);
          tableF.getColumn(Add).setMinWidth(widthF[2]);
          tableF.getColumn(Add).setMaxWidth(widthF[2]);
          DimensiuneF=DimensiuneF+widthF[2];}
          if(Add.equals("So\u021bul frecventeaz\u0103 biserica")||Add.equals("So\u021bia frecventeaz\u0103 biserica")){
          tableF.getColumn(Add).setWidth(widthF[1]);
          tableF.getColumn(Add).setMinWidth(widthF[1]);
          tableF.getColumn(Add).setMaxWidth(widthF[1]);
          DimensiuneF=DimensiuneF+widthF[1];}
          // Example: showing "Data Serviciului Civil" sets it to widthF[7] = 170 pixels and moves
          // DimensiuneF from 695 to 865.
          if(Add.equals("Data Serviciului Civil")||Add.equals("Data Serviciului Religios")){
          tableF.getColumn(Add).setWidth(widthF[7]);
          tableF.getColumn(Add).setMinWidth(widthF[7]);
          tableF.getColumn(Add).setMaxWidth(widthF[7]);
          DimensiuneF=DimensiuneF+widthF[7];}
          if(Add.equals("Alte Detalii")||Add.equals("Alte persoane aflate \u00een \u00eentre\u021binere")){
          tableF.getColumn(Add).setWidth(widthF[11]);
          tableF.getColumn(Add).setMinWidth(widthF[11]);
          tableF.getColumn(Add).setMaxWidth(widthF[11]);
          DimensiuneF=DimensiuneF+widthF[11];}
          tableF.setPreferredScrollableViewportSize(new Dimension(DimensiuneF, 320)); 
          tableF.setFillsViewportHeight(true);
          tableF.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
          
       // Moves the title to the remove box and resets the add box to its placeholder, so the next
       // pick fires a fresh event.
       RemoveCF.addItem(Add);
       AddCF.removeItem(Add);
       AddCF.setSelectedIndex(0);
       fereastraFF.hide();
       fereastraFF.show();
      }
      
      }
    
    }
    };
/**
 * Children version of actionListener2F: shows a hidden column of tableCopii with a palette width,
 * adds that width to Dimensiune2F, and moves its title to Removec2FF.
 */
ActionListener actionListenerCopii = new ActionListener() {
      public void actionPerformed(ActionEvent actionEvent) {
      System.out.println("Command: "
      + actionEvent.getActionCommand());
      ItemSelectable is =
      (ItemSelectable)actionEvent.getSource();
      System.out.println(", Selected: "
      + Familii.selectedStringF(is));
      String Add= Addc2FF.getSelectedItem().toString();
      if(!Add.equals("Adaug\u0103")){
      if(tableCopii.getColumn(Add).getWidth()==0)
      {
          if(Add.equals("data Binecuv\u00e2nt\u0103rii")||Add.equals("Are P\u0103rin\u021bi Adoptivi")||Add.equals("Activit\u0103\u021bi \u00een Biseric\u0103")){
          tableCopii.getColumn(Add).setWidth(widthF[4]);
          tableCopii.getColumn(Add).setMinWidth(widthF[4]);
          tableCopii.getColumn(Add).setMaxWidth(widthF[4]);
          Dimensiune2F=Dimensiune2F+widthF[4];}
          if(Add.equals("Frecventeaz\u0103 Biserica")||Add.equals("Adus la Binecuv\u00e2ntare")){
          tableCopii.getColumn(Add).setWidth(widthF[7]);
          tableCopii.getColumn(Add).setMinWidth(widthF[7]);
          tableCopii.getColumn(Add).setMaxWidth(widthF[7]);
          Dimensiune2F=Dimensiune2F+widthF[7];}
          // Example: "Frecventează Altă Biserică" gets widthF[1] = 200, so Dimensiune2F goes from
          // 660 to 860.
          if(Add.equals("Frecventeaz\u0103 Alt\u0103 Biseric\u0103")){
          tableCopii.getColumn(Add).setWidth(widthF[1]);
          tableCopii.getColumn(Add).setMinWidth(widthF[1]);
          tableCopii.getColumn(Add).setMaxWidth(widthF[1]);
          Dimensiune2F=Dimensiune2F+widthF[1];}
          if(Add.equals("Alte Detalii")){
          tableCopii.getColumn(Add).setWidth(widthF[11]);
          tableCopii.getColumn(Add).setMinWidth(widthF[11]);
          tableCopii.getColumn(Add).setMaxWidth(widthF[11]);
          Dimensiune2F=Dimensiune2F+widthF[11];}
          tableCopii.setPreferredScrollableViewportSize(new Dimension(Dimensiune2F, 320)); 
          tableCopii.setFillsViewportHeight(true);
          tableCopii.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
          
       Removec2FF.addItem(Add);
       Addc2FF.removeItem(Add);
       Addc2FF.setSelectedIndex(0);
       fereastraFF.hide();
       fereastraFF.show();
      }
      
      }
    
    }
    };
/**
 * Appends one table row per Familii result row and fills it by result column position, then closes
 * the result set. Columns 2, 3, 6 and 7 (spouse names and ages) start as "-". When a spouse's
 * record number is 0, they come from result columns 15 and 17; otherwise ActualizareTabel2F and
 * ActualizareTabel3F overwrite them later. The data21F argument only seeds the empty row.
 */
public void ActualizareTabelF(ResultSet set1, Object[][] data21F) {
        Date date = new Date();
        SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("dd.MM.yyyy");
        try {
            iF=0;
            this.so_conditie1F=true;this.so_conditie2F=true;
            while (set1.next()) {
                // iF is the model row just added, so the setValueAt calls below target it
                // directly. This matches model rows because the table is not sorted.
                this.modelF.addRow(data21F);
                
                this.tableF.setValueAt("-", iF, 2);
                this.tableF.setValueAt("-", iF, 3);
                this.tableF.setValueAt("-", iF, 6);
                this.tableF.setValueAt("-", iF, 7);
                
                // Column 0 numbers the rows from 1 in result order.
                this.tableF.setValueAt(iF+1, iF, 0);
                this.tableF.setValueAt(set1.getString(3), iF, 1);                
                this.tableF.setValueAt(set1.getString(4), iF, 4);
                this.tableF.setValueAt(set1.getString(5), iF, 5);
                this.tableF.setValueAt(set1.getString(8), iF, 8);
                this.tableF.setValueAt(set1.getString(9), iF, 9);
                
                // Service dates come from the database as yyyy-MM-dd and are shown as dd.MM.yyyy.
                // For example, "2015-06-20" becomes "20.06.2015".
                this.format_Converter2F(set1.getString(11));
                this.tableF.setValueAt(fF, iF, 10);
                this.format_Converter2F(set1.getString(12));
                this.tableF.setValueAt(fF, iF, 11);
                this.tableF.setValueAt(set1.getString(16), iF, 13);
                this.tableF.setValueAt(set1.getString(14), iF, 14);
                this.tableF.setValueAt(set1.getString(2), iF, 1);                
                this.tableF.setValueAt(set1.getString(13), iF, 12);
                // Hidden links: column 15 gets the husband record number (result column 6), column
                // 16 the wife's (column 10), and column 17 the family index (column 1).
                this.tableF.setValueAt(set1.getString(6), iF, 15);
                this.tableF.setValueAt(set1.getString(10), iF, 16);
                this.tableF.setValueAt(set1.getString(1), iF, 17);
               // A husband record number of 0 means there is no linked person, so his first name
               // comes from result column 15 and his age from the date in column 17.
               if(set1.getInt(6)==0){ this.so_conditie1F=false;
                this.tableF.setValueAt(set1.getString(15), iF, 2);
                try { 
                    // Column 17 holds dd.MM.yyyy. The converter gives yyyy-MM-dd, which
                    // myStringToDateF parses. For example, "05.03.1980" becomes "1980-03-05".
                    this.format_ConverterF(set1.getString(17));                    
                    Date datex=myStringToDateF(fF);
                    Date datay=new Date();
                    long diff2 = Math.abs(datay.getTime() - datex.getTime()); 
                    // Age in whole 365-day periods. A difference of 3,660 days gives 3,660 / 365 =
                    // 10. Leap days make it slightly larger than calendar years.
                    long varsta=(((diff2 / (24 * 60 * 60 * 1000))/365));  
                    this.tableF.setValueAt(varsta, iF, 3);
                }catch (ParseException ex) {
            Logger.getLogger(Familii.class.getName()).log(Level.SEVERE, null, ex);
        }
                }
                // Same fallback for the wife. It also reads result columns 15 and 17, and writes
                // first name and age into columns 6 and 7.
                if(set1.getInt(10)==0){ this.so_conditie2F=false;
                this.tableF.setValueAt(set1.getString(15), iF, 6);
                try { 
                    this.format_ConverterF(set1.getString(17));                    
                    Date datex=myStringToDateF(fF);
                    Date datay=new Date();
                    long diff2 = Math.abs(datay.getTime() - datex.getTime()); 
                    long varsta=(((diff2 / (24 * 60 * 60 * 1000))/365));  
                    this.tableF.setValueAt(varsta, iF, 7);
                }catch (ParseException ex) {
            Logger.getLogger(Familii.class.getName()).log(Level.SEVERE, null, ex);
        }
                }
                
                iF=iF+1;
                }
                iF=0;
                set1.close();
        } catch (SQLException ex) {
            Logger.getLogger(Persoane.class.getName()).log(Level.SEVERE, null, ex);
        }
      }
/**
 * Appends one children row per result row and closes the result set. Column 5 shows the blessing
 * date, or blank when it is the 01.01.1800 placeholder. Hidden columns 12 and 13 get the family
 * index and the child's own index, which child delete and reload rely on.
 */
public void ActualizareTabelCopii(ResultSet set1, Object[][] data21F) {
        try {
            i1F=0;
            
            while (set1.next()) {
                this.model2F.addRow(data21F);
                
                this.tableCopii.setValueAt(i1F+1, i1F, 0);
                this.tableCopii.setValueAt(set1.getString(3), i1F, 1);                
                this.tableCopii.setValueAt(set1.getString(4), i1F, 2);
                // Birth date goes from yyyy-MM-dd to dd.MM.yyyy before display.
                this.format_Converter2F(set1.getString(5));
                this.tableCopii.setValueAt(fF, i1F, 3);
                this.tableCopii.setValueAt(set1.getString(7), i1F, 4);
                this.format_Converter2F(set1.getString(8));
                // 01.01.1800 stands for "no blessing date", so the cell is left empty instead.
                if(!this.fF.equals("01.01.1800")){
                this.tableCopii.setValueAt(fF, i1F, 5);}
                else
                {
                    this.tableCopii.setValueAt("", i1F, 5);
                }
                this.tableCopii.setValueAt(set1.getString(9), i1F, 6);                
                this.tableCopii.setValueAt(set1.getString(10), i1F, 7);
                this.tableCopii.setValueAt(set1.getString(11), i1F, 8);
                this.tableCopii.setValueAt(set1.getString(12), i1F, 9);
                this.tableCopii.setValueAt(set1.getString(13),i1F, 10);
                this.tableCopii.setValueAt(set1.getString(14), i1F, 11);
                this.tableCopii.setValueAt(set1.getString(15), i1F, 12);
                this.tableCopii.setValueAt(set1.getString(1), i1F, 13);
                i1F=i1F+1;
                }
                i1F=0;
                set1.close();
        } catch (SQLException ex) { System.out.println("Un gen de eroare"); 
        }
      }
/**
 * Writes the husband's first name and age into every families row whose hidden column 15 equals a
 * result's person index. For example, a row holding "42" takes the name and birth date of person
 * 42. Each result row is compared with every table row, so the cost grows with both counts.
 */
public void ActualizareTabel2F(ResultSet set21) {
        try { 
            while (set21.next()) {
                for(int j=0; j<this.tableF.getRowCount(); j++)
                {
                    if(this.tableF.getValueAt(j, 15).toString().equals(Integer.toString(set21.getInt(2))))
                    {
                        // The age uses the same 365-day division as ActualizareTabelF, but the
                        // date comes straight from the database instead of from text.
                        Date datex=(set21.getDate(1));
                        Date datay=new Date();
                        long diff2 = Math.abs(datay.getTime() - datex.getTime()); 
                        long varsta=(((diff2 / (24 * 60 * 60 * 1000))/365));
                        this.tableF.setValueAt(varsta, j, 3);
                        this.tableF.setValueAt(set21.getString(3), j, 2);
                    }
                    
                }
            }
        set21.close();    
        } catch (SQLException ex) { System.out.println("Eroarea 1: "+ex);
        }
      }
/**
 * Wife version of ActualizareTabel2F: matches hidden column 16 and writes the first name into
 * column 6 and the age into column 7.
 */
public void ActualizareTabel3F(ResultSet set2) {
        try {
            while (set2.next()) {
                for(int j=0; j<this.tableF.getRowCount(); j++)
                {
                    if(this.tableF.getValueAt(j, 16).toString().equals(Integer.toString(set2.getInt(2))))
                    {
                        Date datex=(set2.getDate(1));
                        Date datay=new Date();
                        long diff2 = Math.abs(datay.getTime() - datex.getTime()); 
                        long varsta=(((diff2 / (24 * 60 * 60 * 1000))/365));
                        this.tableF.setValueAt(varsta, j, 7);
                        this.tableF.setValueAt(set2.getString(3), j, 6);
                    }
                    
                }
            }
        set2.close();    
        } catch (SQLException ex) { System.out.println("Eroarea2: "+ex);
        }
      }
/**
 * Returns the first selected entry as a String, or the text "null" when nothing is selected. Each
 * caller compares the result with fixed item titles.
 */
private static String selectedStringF(ItemSelectable is) {
          Object selected[] = is.getSelectedObjects();
          return ((selected.length == 0) ? "null" : (String)selected[0]);
    }

/**
 * Only repaints the families frame.
 */
public void ModificaTabelF(){
    this.fereastraFF.repaint();
    }
 /**
  * Turns "dd.MM.yyyy" into "yyyy-MM-dd" using fixed character positions. Input shorter than 10
  * characters throws StringIndexOutOfBoundsException.
  */
 public void format_ConverterF(String s){
     String zi,luna,an;
     zi=s.substring(0,2);
     luna=s.substring(3,5);
     an=s.substring(6,10);
     this.fF=an+"-"+luna+"-"+zi;
     }
 /**
  * Turns a string starting with "yyyy-MM-dd" into "dd.MM.yyyy". Anything after the tenth
  * character, such as a time of day, is dropped. A null argument throws NullPointerException.
  */
 public void format_Converter2F(String s){
     String zi,luna,an;
     an=s.substring(0,4);
     luna=s.substring(5,7);
     zi=s.substring(8,10);
     this.fF=zi+"."+luna+"."+an;}
/**
 * Parses a "yyyy-MM-dd" string. The cast relies on DateFormat.getInstance returning a
 * SimpleDateFormat, and applyPattern then replaces the locale's default pattern on the instance it
 * returned.
 */
public Date myStringToDateF(String s) throws ParseException{
  DateFormat df = DateFormat.getInstance();
  SimpleDateFormat sdf = (SimpleDateFormat)df;
  sdf.applyPattern("yyyy-MM-dd");
  return df.parse(s);
}
    //Leaga ascultatorii butoanelor ferestrei Familii
    public void Initializare_butoaneF(JLabel fereastra_persoane){
      // All six open/closed guards start as "true", so each add, modify and delete window can be
      // opened once. Each stays blocked until its label is reset to "true".
      this.fereastra_adaugaF= new JLabel("true");
      this.fereastra_modificaF= new JLabel("true");
      this.fereastra_adauga2F= new JLabel("true");
      this.fereastra_modifica2F= new JLabel("true");
      this.fereastra_stergeF= new JLabel("true");
      this.fereastra_sterge2F= new JLabel("true");
    
    //____________________Deschiderea ferestrei de adaugare a familiei
    this.AdaugaF.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          // A second family add window cannot open while the guard reads "false". The add window
          // receives this window's and the persons window's tables, models and search fields
          // together.
          if(fereastra_adaugaF.getText().toString().equals("true"))
          {
          fereastra_adaugaF.setText("false");
          familii_adauga=new Familii_Adauga(tableF, modelF,scrollPane1F, nameF, fereastra_adaugaF,
                  table, fereastra, model, RindF, Rind, dataF, data,scrollPane11,
                  CautareSpecifica,Search,CautareSpecificaF,SearchF,fereastra_persoane,
                  conditie_selectie,FamiliaC);
          }
      }
    });
    //____________________Actualizeaza fereastra modificare
    this.ModificaF.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          
          // Modify needs both a free guard and a selected family, RindF >= 0.
          if(fereastra_modificaF.getText().toString().equals("true")&&RindF>=0)
          { 
              fereastra_modificaF.setText("false");
              familii_modifica= new Familii_Modifica(tableF, modelF,scrollPane1F, nameF, fereastra_modificaF,
                      table, fereastra, model, RindF, Rind, dataF, data,scrollPane11,
                      CautareSpecifica,Search,CautareSpecificaF,SearchF,fereastra_persoane,
                      conditie_selectie,FamiliaC);
          }
          
      }
    });
    //____________________Deschiderea ferestrei de adaugare a copiilor
    this.Adauga2F.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          // The child add window opens only after a family is picked, which FamiliaC shows with
          // more than the bare "Familia:" text. It receives that family's index (hidden column 17)
          // and name (column 1).
          if(fereastra_adauga2F.getText().toString().equals("true"))
          {  
          if(!FamiliaC.getText().toString().equals("Familia:")){
          fereastra_adauga2F.setText("false");
          copii_adauga=new Copii_Adauga(tableCopii, model2F,scrollPane1F, nameF, fereastra_adauga2F,
              tableF, fereastraFF, modelF, Rind2F, RindF, data2F, dataF,scrollPaneCopiiF,CautareSpecificaF,SearchF,
                  conditie_selectie,FamiliaC,tableF.getValueAt(RindF,17).toString(),tableF.getValueAt(RindF,1).toString());}
          else{
          // Without a selected family, a modal error dialog appears instead. Its button and its
          // close box both reset the guard.
          JDialog framexx = new JDialog();
          framexx.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
          framexx.setTitle("Eroare!!");
          JLabel felicitari = new JLabel("       Selecta\u021bi mai \u00eent\u00e2i o familie din tabel!");
          JButton butonx2=new JButton("  Ie\u015fire  ");
          JPanel panx2=new JPanel();
          
          panx2.add(butonx2);

	  JPanel panelNecesar2 = new JPanel();
          JScrollPane Scroll2=new JScrollPane(panelNecesar2);
	  panelNecesar2.setLayout(new BoxLayout(panelNecesar2, BoxLayout.Y_AXIS));
	  Container pan2 =framexx.getContentPane();

          panelNecesar2.add(felicitari);
          butonx2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              fereastra_adauga2F.setText("true");
              framexx.dispose();
          }});
                
          pan2.add(Scroll2,BorderLayout.CENTER);
          pan2.add(panx2,BorderLayout.SOUTH);

          framexx.addWindowListener(new java.awt.event.WindowAdapter() {
              public void windowClosing(java.awt.event.WindowEvent e) {
              fereastra_adauga2F.setText("true");} 
          });
	  framexx.pack();
          framexx.setLocation(450, 220);
          framexx.setSize(330,110);
          framexx.setVisible(true);}
          }
      }
    });
    
    //____________________Deschiderea ferestrei de modificare a copiilor
    this.Modifica2F.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          // Needs a free guard and at least one child row. With exactly one child, Rind2F is
          // forced to 0 so the only row is edited even if it was never clicked.
          if(fereastra_modifica2F.getText().toString().equals("true")&&tableCopii.getRowCount()>0)
          { if(tableCopii.getRowCount()==1){
          Rind2F=tableCopii.getRowCount()-1;}
          if(!FamiliaC.getText().toString().equals("Familia:")){
          fereastra_modifica2F.setText("false");
          copii_modifica =new Copii_Modifica(tableCopii, model2F,scrollPane1F, nameF, fereastra_modifica2F,
          tableF, fereastraFF, modelF, Rind2F, RindF, data2F, dataF,scrollPaneCopiiF,CautareSpecificaF,SearchF,
                  conditie_selectie,FamiliaC,tableF.getValueAt(RindF,17).toString(),tableF.getValueAt(RindF,1).toString());
	  
          }
          else{
          JDialog framexx = new JDialog();
          framexx.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
          framexx.setTitle("Eroare!!");
          JLabel felicitari = new JLabel("          Selecta\u021bi mai \u00eent\u00e2i o familie din tabel!");
          JButton butonx2=new JButton("  Ie\u015fire  ");
          JPanel panx2=new JPanel();
          panx2.add(butonx2);

	  JPanel panelNecesar2 = new JPanel();
          JScrollPane Scroll2=new JScrollPane(panelNecesar2);
	  panelNecesar2.setLayout(new BoxLayout(panelNecesar2, BoxLayout.Y_AXIS));
	  Container pan2 =framexx.getContentPane();

          panelNecesar2.add(felicitari);
          butonx2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              fereastra_modifica2F.setText("true");
              framexx.dispose();
          }});
                
          pan2.add(Scroll2,BorderLayout.CENTER);
          pan2.add(panx2,BorderLayout.SOUTH);

          framexx.addWindowListener(new java.awt.event.WindowAdapter() {
              public void windowClosing(java.awt.event.WindowEvent e) {
              fereastra_modifica2F.setText("true");} 
          });
	  framexx.pack();
          framexx.setLocation(450, 220);
          framexx.setSize(300,110);
          framexx.setVisible(true);}
          }
          
      }
    });
    //------------------------------Ascultator Elimina
     this.StergeF.addActionListener(new ActionListener() {
      // Family delete. It asks for confirmation, deletes the Familii row by its hidden index, and
      // sets index_Familii to '0' on each spouse's person record that is linked. It then reloads
      // the families table, and the persons table too when that window is open.
      public void actionPerformed(ActionEvent e) {
          if(RindF<0) return;
          JLabel sterge=new JLabel("false");
          // O_fereastra2 shows an application-modal dialog, so it returns only after the dialog
          // closes. The label reads "true" only if the delete button was pressed.
          O_fereastra2(sterge);
          if(sterge.getText().toString().equals("true")){
          sterge.setText("false");
          Connection conexiune = null;
          try { 
               Class.forName("com.mysql.jdbc.Driver").newInstance();
               conexiune = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);

               // Create a SQL statement
               stmt_test = conexiune.createStatement();
               stmt = conexiune.createStatement();
               stmtrelation=conexiune.createStatement();
               stmtrelation2=conexiune.createStatement();
               stmtrelation3=conexiune.createStatement();
               stmtrelation4=conexiune.createStatement();
               stmtrelation5=conexiune.createStatement();
               conexiune.createStatement();
               Statement stmt6y=conexiune.createStatement();
               Statement stmt2 = conexiune.createStatement();
               stmtrelationF=conexiune.createStatement();
               stmtrelation23F=conexiune.createStatement();
               stmtrelationxx2F=conexiune.createStatement();
         
              // The row is deleted by the hidden family index in column 17. The visible name is
              // not used, because names may repeat.
              stmt2.executeUpdate("DELETE FROM `"+nameF+"`.`Familii` WHERE `Familii`.`index` = '"+tableF.getValueAt(RindF,17).toString()+"'");
              // Only a spouse with a nonzero record number has a person row to unlink. A 0 there
              // means no person was attached.
              if(!tableF.getValueAt(RindF,15).toString().equals("0"))
              {
              stmt6y.executeUpdate("UPDATE `"+nameF+"`.`Persoane`"
                         +"SET `index_Familii` = '0' "
                         +" WHERE `Persoane`.`index` = '"+tableF.getValueAt(RindF,15).toString()+"'");
              }  
              if(!tableF.getValueAt(RindF,16).toString().equals("0"))
              {
              stmt6y.executeUpdate("UPDATE `"+nameF+"`.`Persoane`"
                         +"SET `index_Familii` = '0' "
                         +" WHERE `Persoane`.`index` = '"+tableF.getValueAt(RindF,16).toString()+"'");
              }
              
              O_fereastra();
              rsF = stmtrelationF.executeQuery("SELECT * FROM `"+nameF+"`.`Familii` ORDER BY `Familii`.`Nume Familie` ASC");
            rs5F = stmtrelation23F.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie` FROM `"+nameF+"`.`Persoane`, "
                    + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163ului`) ORDER BY"
                    + " `Familii`.`Nume Familie` ASC");
            rs45F = stmtrelationxx2F.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie` FROM `"+nameF+"`.`Persoane`, "
                    + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163iei`) ORDER BY"
                    + " `Familii`.`Nume Familie` ASC");
            // The refill below fires selection events, so the children gate is closed until the
            // table is rebuilt and its selection cleared.
            conditie_selectie.setText("false");
            modelF.getDataVector().removeAllElements();
            controls4F.repaint();
            controls4F.validate();
            ActualizareTabelF(rsF,dataF);
            ActualizareTabel2F(rs5F);
            ActualizareTabel3F(rs45F);
            tableF.getSelectionModel().removeListSelectionListener(new RowListenerF());
            tableF.getColumnModel().getSelectionModel().removeListSelectionListener(new ColumnListenerF());
            tableF.clearSelection();
            CautareSpecificaF.setSelectedItem("Criterii de c\u0103utare");
            SearchF.setText("");
            conditie_selectie.setText("true");
              // "false" means the persons window is open, so its table is rebuilt with the
              // superclass queries and fill methods.
              if(fereastra_persoane.getText().toString().equals("false")){
                validare="";
                rs_test = stmt_test.executeQuery("SELECT * FROM `"+nameF+"`.`Persoane` WHERE (`Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `Persoane`.`Transfer din biseric\u0103` LIKE ''AND `Persoane`.`Data excluderii` LIKE '1800-01-01') ORDER BY `Persoane`.`Nume` ASC");

                 // validare keeps column 2 of the last active person found. An empty result leaves
                 // it empty and skips the persons refresh below.
                 while ( rs_test.next() ) 
                 {validare=rs_test.getString(2);
                 }  
               rs = stmt.executeQuery("SELECT * FROM `"+nameF+"`.`Persoane` WHERE (`Persoane`.`\u00cen via\u0163\u0103` LIKE '1' AND `Persoane`.`Transfer din biseric\u0103` LIKE ''AND `Persoane`.`Data excluderii` LIKE '1800-01-01') ORDER BY `Persoane`.`Nume` ASC");
             rs4 = stmtrelation.executeQuery("SELECT `Proprietati_Persoane`.`Propriet\u0103\u0163i`, `Persoane`.`index` FROM `"+nameF+"`.Proprietati_Persoane, "
                     + "`"+nameF+"`.Persoane WHERE (`Persoane`.`index_Propriet\u0103\u0163i` LIKE `Proprietati_Persoane`.`index`) ORDER BY `Persoane`.`Nume` ASC");
             rs5 = stmtrelation2.executeQuery("SELECT `Tabel_Ocupatii`.`Ocupa\u0163ii`, `Persoane`.`index` FROM `"+nameF+"`.Tabel_Ocupatii, "
                     + "`"+nameF+"`.Persoane WHERE (`Persoane`.`index_Ocupa\u0163ii` LIKE `Tabel_Ocupatii`.`index`) ORDER BY `Persoane`.`Nume` ASC");
             rs6 = stmtrelation3.executeQuery("SELECT `Tabel_Slujitori`.`Slujitori`, `Persoane`.`index` FROM `"+nameF+"`.Tabel_Slujitori, "
                     + "`"+nameF+"`.Persoane WHERE (`Persoane`.`index_Slujitori` LIKE `Tabel_Slujitori`.`index`) ORDER BY `Persoane`.`Nume` ASC");
             rs7 = stmtrelation4.executeQuery("SELECT `Tabel_Grupuri`.`Grupuri`, `Persoane`.`index` FROM `"+nameF+"`.Tabel_Grupuri, "
                     + "`"+nameF+"`.Persoane WHERE (`Persoane`.`index_Grupuri` LIKE `Tabel_Grupuri`.`index`) ORDER BY `Persoane`.`Nume` ASC");
             rs8 = stmtrelation5.executeQuery("SELECT `Familii`.`Nume Familie`, `Familii`.`index`, `Familii`.`Prenume so\u0163 so\u0163ie`, `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163ului`, `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163iei`, `Persoane`.`Nume` FROM `"+nameF+"`.Familii, "
                     + "`"+nameF+"`.Persoane WHERE (`Familii`.`index` LIKE `Persoane`.`index_Familii`) ORDER BY `Persoane`.`Nume` ASC");
               if(!"".equals(validare)){
                ActualizareTabel(rs,data);
                ActualizareTabel2(rs4,rs5,rs6,rs7,rs8);
                CautareSpecifica.setSelectedItem("Criterii de c\u0103utare");
                Search.setText("");}
              }
         
          } catch (Exception ex) {
                System.err.println("Exception cfc: " + ex.getMessage()); 
          }finally{
                // inchide comes from the superclass and receives the connection, which may be null
                // if the connect step failed.
                inchide(conexiune);
          }
         }
        
      }
    });
    this.Sterge2F.addActionListener(new ActionListener() {
      // Child delete. It confirms, deletes the `Nume Copii` row by the child's index (column 13),
      // recounts the family's remaining children, and writes the count to the Familii row and to
      // column 12 of the selected family row. It then reloads the children list.
      public void actionPerformed(ActionEvent e) {
          if(!FamiliaC.getText().toString().equals("Familia:")&&tableCopii.getRowCount()>0){
          JLabel sterge=new JLabel("false");
          O_fereastra3(sterge);
          if(sterge.getText().toString().equals("true")){
          sterge.setText("false");
          Connection conexiune = null;
          try { 
               Class.forName("com.mysql.jdbc.Driver").newInstance();
               conexiune = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);

               // Create a SQL statement
               stmt_test = conexiune.createStatement();
               stmt = conexiune.createStatement();
               stmtrelation=conexiune.createStatement();
               stmtrelation2=conexiune.createStatement();
               stmtrelation3=conexiune.createStatement();
               stmtrelation4=conexiune.createStatement();
               stmtrelation5=conexiune.createStatement();
               conexiune.createStatement();
               conexiune.createStatement();
               Statement stmt2 = conexiune.createStatement();
               stmtrelationF=conexiune.createStatement();
               stmtrelation23F=conexiune.createStatement();
               stmtrelationxx2F=conexiune.createStatement();
               Statement stmtx=conexiune.createStatement();
               // Rind2F is read again after the delete. This works because the children table is
               // rebuilt only further down, so the row still holds the same cells.
               stmt2.executeUpdate("DELETE FROM `"+nameF+"`.`Nume Copii` WHERE `Nume Copii`.`index` = '"+tableCopii.getValueAt(Rind2F,13).toString()+"'");
               ResultSet rsx = stmtx.executeQuery("SELECT `index` FROM `"+nameF+"`.`Nume Copii` WHERE `Nume Copii`.`index_familie` LIKE '"+tableCopii.getValueAt(Rind2F,12).toString()+"'");
               int indexCop=0;
               // The count is the number of result rows. For example, a family with 3 children
               // drops to 2, and 2 is written to `Nr. Copii`.
               while (rsx.next()){
                   indexCop=indexCop+1;
               }
               stmtx.executeUpdate("UPDATE `"+nameF+"`.`Familii` SET `Nr. Copii` = '" + indexCop + "' WHERE `Familii`.`index` = '"+tableCopii.getValueAt(Rind2F,12).toString()+"'");
               
              O_fereastraCopii();
              tableF.setValueAt(indexCop, RindF, 12);
              
              Statement stmtFamilii = conexiune.createStatement();

            ResultSet resultFamilii1 = stmtFamilii.executeQuery("SELECT * FROM `"+nameF+"`.`Nume Copii` WHERE ((`Nume Copii`.`index_familie` LIKE'"+tableCopii.getValueAt(Rind2F,12).toString()+"')) ORDER BY `Nume Copii`.`Prenumele Copilului` ASC");
            // setRowCount(0) empties the children model before the reload. If nothing is left, the
            // table stays empty.
            model2F.setRowCount(0);
            if (resultFamilii1.isBeforeFirst() ) {              
                ActualizareTabelCopii(resultFamilii1,data2F);
              }  
         
          } catch (Exception ex) {
                System.err.println("Exception cfc: " + ex.getMessage()); 
          }finally{
                inchide(conexiune);
          }
        }
          }
      }
    });
    //_____________________________________Imprima pdf Familii
     this.ImprimantaF.addActionListener(new ActionListener() {
      // Prints the families table as shown, with the church's schema and optional name. Failures
      // are logged, not reported to the user.
      public void actionPerformed(ActionEvent e) {
          ImprimaF=new Familii_pdf();
          try {
            imprCF=true;
            ImprimaF.Imprima_pdf(tableF,nameF, optionalulF, modelF, colF, imprCF,"");
        } catch (Exception ex) {
            Logger.getLogger(Management_biserici.class.getName()).log(Level.SEVERE, null, ex);
        }    
      }
    });
    //_____________________________________Imprima pdf Copii
     this.Imprimanta2F.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          // Children print requires a selected family with at least one child row, and passes the
          // family name from column 1 as an extra title.
          if(!FamiliaC.getText().toString().equals("Familia:")&&tableCopii.getRowCount()>0){
          Imprima2F=new Familii_pdf();
          try {
            imprCF=false;
            Imprima2F.Imprima_pdf(tableCopii,nameF, optionalulF, model2F, col2F, imprCF,tableF.getValueAt(RindF,1).toString());
        } catch (Exception ex) {
            Logger.getLogger(Management_biserici.class.getName()).log(Level.SEVERE, null, ex);
        }   
          }  
      }
    });

}
/**
 * Opens the persons window through the superclass's initializare_fereastra and closes any other
 * configuration window whose flag reads "false". It then wires the persons Add, Modify, Print and
 * Delete buttons. Add, Modify and Delete also reload this families table while the families window
 * is open, because those actions can change spouse names and ages.
 */
public void Executa_Tot(JPanel panel_onomastici,JLabel [] membri_onomastica,JLabel fereastra_persoane,JLabel fereastra_familii,JLabel NUMELE_BISERICII, JLabel fereastra_proprietatip,JLabel fereastra_registre, JLabel fereastra_ocupatii,JLabel fereastra_slujitori,JLabel fereastra_grupuri,Registre_Persoane Registre_P,Configurari_Ocupatii C_ocupatii,Configurari_Slujitori C_slujitori,Configurari_Grupuri C_grupuri,Configurari_Proprietati_P C_proprietati_p,JLabel fereastra_proprietatib,Configurari_Proprietati_B C_proprietati_b){
    
    // "false" marks the persons window as open. The close listener registered below sets it back.
    fereastra_persoane.setText("false");
    try {
            this.initializare_fereastra("Persoane", true, true, true, true);
            NUMELE_BISERICII.setText(this.name);
            this.fereastra.addInternalFrameListener(new InternalFrameAdapter() {

            @Override
            public void internalFrameClosed(InternalFrameEvent e) {
                fereastra_persoane.setText("true");
            }
        });
    // Each flag that reads "false" belongs to an open window. That window is disposed and its flag
    // reset before the persons window takes over.
    if(fereastra_ocupatii.getText().toString().equals("false"))
      {
        fereastra_ocupatii.setText("true");
        C_ocupatii.fereastra.dispose();
      }
    if(fereastra_proprietatip.getText().toString().equals("false"))
      {
        fereastra_proprietatip.setText("true");
        C_proprietati_p.fereastra.dispose();
      }
    if(fereastra_registre.getText().toString().equals("false"))
      {
        fereastra_registre.setText("true");
        Registre_P.fereastra.dispose();
      }
    if(fereastra_grupuri.getText().toString().equals("false"))
      {
        fereastra_grupuri.setText("true");
        C_grupuri.fereastra.dispose();
      }
    if(fereastra_slujitori.getText().toString().equals("false"))
      {
        fereastra_slujitori.setText("true");
        C_slujitori.fereastra.dispose();
      }
    if(fereastra_proprietatib.getText().toString().equals("false"))
      {
        fereastra_proprietatib.setText("true");
        C_proprietati_b.fereastra.dispose();
      }
        } catch (Exception ex) {
            Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex);
        }
    // Guards for the persons add, modify and delete windows. Each starts as "true", meaning the
    // window is not open.
    this.fereastra_adauga= new JLabel("true");
    this.fereastra_modifica= new JLabel("true");
    this.fereastra_sterge= new JLabel("true");
    

    
    this.Adauga.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          
          // The superclass opens the person add window. If the families window is open, its table
          // is then rebuilt so new or changed spouse data appear.
          if(fereastra_adauga.getText().toString().equals("true"))
          {
          fereastra_adauga.setText("false");
          
          Initializare_fereastra(table, fereastra, name, model, Rind, data,scrollPane11,panel_onomastici,membri_onomastica);            
                    if(fereastra_familii.getText().toString().equals("false"))
                   {
                       try {
                       conditie_selectie.setText("false");
                       modelF.getDataVector().removeAllElements();
                       CautareSpecificaF.setSelectedIndex(0);SearchF.setText("");
                       
                       // Each of the three result sets gets its own connection, and all three stay
                       // open until the three fill methods have read them.
                       Connection conFamilii = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);
                       Connection conFamilii2 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);
                       Connection conFamilii3 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);
                
                       
                       Statement stmtFamilii = conFamilii.createStatement();
                       Statement stmtFamilii2 = conFamilii2.createStatement();
                       Statement stmtFamilii3 = conFamilii3.createStatement();
                       ResultSet resultFamilii1 = stmtFamilii.executeQuery("SELECT * FROM `"+nameF+"`.`Familii` ORDER BY `Familii`.`Nume Familie` ASC");
                       ResultSet resultFamilii2 = stmtFamilii2.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie` FROM `"+nameF+"`.`Persoane`, "
                       + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163ului`) ORDER BY"
                       + " `Familii`.`Nume Familie` ASC");
                       ResultSet resultFamilii3 = stmtFamilii3.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie` FROM `"+nameF+"`.`Persoane`, "
                       + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163iei`) ORDER BY"
                       + " `Familii`.`Nume Familie` ASC");
                       ActualizareTabelF(resultFamilii1,dataF);
                       ActualizareTabel2F(resultFamilii2);
                       ActualizareTabel3F(resultFamilii3);
                       conFamilii.close();conFamilii2.close();conFamilii3.close();
                       // Reopens the children gate and clears the family label, because the
                       // families table was rebuilt with no row selected.
                       conditie_selectie.setText("true");
                        FamiliaC.setText("Familia:");
                        controls4F.repaint();
                        controls4F.validate();
                       
                    } catch (SQLException ex) {System.out.println("Exception: " + ex.getMessage());}}
     }}
    });
 //____________________Actualizeaza fereastra modificare
    this.Modifica.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          if(fereastra_modifica.getText().toString().equals("true"))
          {
              // A new Persoane_Modifica is built on each press, but its window opens only when a
              // persons row is selected (Rind >= 0).
              Modificare = new Persoane_Modifica();
             
        if(Rind>=0){
        
        Modificare.Initializare_fereastra2(table,Coloana,Rind,fereastra,
                      name,model,Search,CautareSpecifica,panel_onomastici,membri_onomastica,fereastra_modifica);            
                    if(fereastra_familii.getText().toString().equals("false"))
                   {
                       try {
                       conditie_selectie.setText("false");
                       modelF.getDataVector().removeAllElements();
                       CautareSpecificaF.setSelectedIndex(0);SearchF.setText("");
                       
                       Connection conFamilii = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);
                       Connection conFamilii2 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);
                       Connection conFamilii3 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);
                
                       
                       Statement stmtFamilii = conFamilii.createStatement();
                       Statement stmtFamilii2 = conFamilii2.createStatement();
                       Statement stmtFamilii3 = conFamilii3.createStatement();
                       ResultSet resultFamilii1 = stmtFamilii.executeQuery("SELECT * FROM `"+nameF+"`.`Familii` ORDER BY `Familii`.`Nume Familie` ASC");
                       ResultSet resultFamilii2 = stmtFamilii2.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie` FROM `"+nameF+"`.`Persoane`, "
                       + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163ului`) ORDER BY"
                       + " `Familii`.`Nume Familie` ASC");
                       ResultSet resultFamilii3 = stmtFamilii3.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie` FROM `"+nameF+"`.`Persoane`, "
                       + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163iei`) ORDER BY"
                       + " `Familii`.`Nume Familie` ASC");
                       ActualizareTabelF(resultFamilii1,dataF);
                       ActualizareTabel2F(resultFamilii2);
                       ActualizareTabel3F(resultFamilii3);
                       conFamilii.close();conFamilii2.close();conFamilii3.close();
                       conditie_selectie.setText("true");
                        FamiliaC.setText("Familia:");
                        controls4F.repaint();
                        controls4F.validate();
                       
                    } catch (SQLException ex) {System.out.println("Exception: " + ex.getMessage());}}
        }
          }
      }
    });
    // Prints the persons table through Persoane_pdf with the superclass's table, model and
    // columns.
    this.Imprimanta.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          Imprima2=new Persoane_pdf();
          try {
            Imprima2.Imprima_pdf(table, name , optionalul, model, col);
        } catch (Exception ex) {
            Logger.getLogger(Management_biserici.class.getName()).log(Level.SEVERE, null, ex);
        }    
      }
    });
    
    //------------------------------Ascultator \u015eterge
    this.Sterge.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          // Person delete with its own confirmation dialog. The guard blocks a second dialog until
          // the first is closed or the delete finishes.
          if(fereastra_sterge.getText().toString().equals("true"))
          {
          fereastra_sterge.setText("false");
          final JDialog fram2;
          JPanel panx = new JPanel();
          panx.setLayout(null);
          JPanel panx3=new JPanel(); 
          JLabel labelx =new JLabel("Numele \u0219i prenumele persoanei care va fi \u015ftears\u0103 din baza de date: "+table.getValueAt(Rind, 1).toString()+" "+table.getValueAt(Rind, 2).toString());
          panx3.add(labelx);
          JButton butonx5=new JButton("\u015eterge persoana din baza de date a bisericii");
          butonx5.setSize(270, 30);butonx5.setLocation(200, 10);
          panx.add(butonx5);
          JScrollPane scrollPanex = new JScrollPane(panx);

           fram2 = new JDialog();
           fram2.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
          fram2.setTitle("\u015eterge persoana selectat\u0103");
          butonx5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Select_baza runs with cale_Foto cleared. A non-empty path afterwards names a
                // file that is deleted if it exists, before the person's row is removed.
                cale_Foto = "";
                String Linie1 = Integer.toString(Rind);
                
                Select_baza(table.getValueAt(Rind, 72).toString(), name);
                System.out.println("Linie care se executa!" + cale_Foto);
                if (!cale_Foto.equals("")) {
                    File fs = new File(cale_Foto);
                    if (fs.exists()) {
                        fs.delete();
                    }
                }
                Sterge_persoana(table.getValueAt(Rind, 72).toString(), name, table.getValueAt(Rind, 71).toString());
                model.removeRow(Rind);
                // Renumbers column 0 after the removal. For example, removing the second of five
                // rows leaves them numbered 1 to 4.
                for(int i=1; i<=table.getRowCount(); i++)
                {
                  table.setValueAt(i, i-1, 0);}
                fram2.dispose();   
                Object[] options = {"OK"};

                int n = JOptionPane.showOptionDialog(null, "Felicit\u0103ri a\u021bi \u0219ters persoana din baza de date", "Opera\u021biune reu\u0219it\u0103", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
                fereastra_sterge.setText("true");
                // Rebuilds the side panel of upcoming birthdays, because the deleted person may
                // have been listed there.
                raportul=new Rapoarte();
                panel_onomastici.removeAll();
                raportul.denumire_biserica(partitia.Partitia1);
                panel_onomastici.setLayout(new BoxLayout(panel_onomastici,BoxLayout.Y_AXIS));
                String numele_Bisericii=raportul.biserica;
                JPanel panxxxx = new JPanel();
                panxxxx.setLayout(null);
                panxxxx.setSize(360,40);
                panxxxx.setLocation(10,10);
                if(!raportul.biserica.equals(raportul.optional)&&!"".equals(raportul.optional))
                {
                    numele_Bisericii=raportul.optional;
                }
                JLabel lab1=new JLabel("      Biserica principal\u0103: "+numele_Bisericii);
                lab1.setForeground(Color.red);
                lab1.setFont(new Font("Serif", Font.BOLD, 15));
                panel_onomastici.add(Box.createVerticalStrut(10));
                panel_onomastici.add(lab1);
                panel_onomastici.add(Box.createVerticalStrut(15));
                ResultSet rezultat = raportul.rutina_Onomastica(raportul.biserica,partitia.Partitia1);
                boolean adauga_s = true;
                String denumire_luna;
                String numele_lunii_curente = "";
                // The month number from Rapoarte, as text, picks the Romanian month name. For
                // example, "3" gives "Martie".
                if (raportul.numarul_Lunii.equals("1")) {
                    numele_lunii_curente = "Ianuarie";
                }
                if (raportul.numarul_Lunii.equals("2")) {
                    numele_lunii_curente = "Februarie";
                }
                if (raportul.numarul_Lunii.equals("3")) {
                    numele_lunii_curente = "Martie";
                }
                if (raportul.numarul_Lunii.equals("4")) {
                    numele_lunii_curente = "Aprilie";
                }
                if (raportul.numarul_Lunii.equals("5")) {
                    numele_lunii_curente = "Mai";
                }
                if (raportul.numarul_Lunii.equals("6")) {
                    numele_lunii_curente = "Iunie";
                }
                if (raportul.numarul_Lunii.equals("7")) {
                    numele_lunii_curente = "Iulie";
                }
                if (raportul.numarul_Lunii.equals("8")) {
                    numele_lunii_curente = "August";
                }
                if (raportul.numarul_Lunii.equals("9")) {
                    numele_lunii_curente = "Septembrie";
                }
                if (raportul.numarul_Lunii.equals("10")) {
                    numele_lunii_curente = "Octombrie";
                }
                if (raportul.numarul_Lunii.equals("11")) {
                    numele_lunii_curente = "Noiembrie";
                }
                if (raportul.numarul_Lunii.equals("12")) {
                    numele_lunii_curente = "Decembrie";
                }
                String pentru_calendar = "";
                String pentru_calendar2 = "";
                JLabel[] membri_onomastica = null;

                JLabel denumire_luna2;
                denumire_luna = "                                    S\u0103rb\u0103tori\u021bii lunii " + numele_lunii_curente + " " + raportul.anul_curent + ":";
                denumire_luna2 = new JLabel(denumire_luna);
                denumire_luna2.setForeground(Color.BLUE);
                denumire_luna2.setFont(new Font("Serif", Font.BOLD, 15));
                denumire_luna2.setSize(360, 40);
                denumire_luna2.setLocation(10, 40);
                SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("yyyy.MM.dd");
                //Vreau sa obtin data curenta ca obiect
                Date data = new Date();
                StringBuilder nowDD_MM_YYYY = new StringBuilder(dateformatDDMMYYYY.format(data.getTime()));
                Date date = new Date();
                Date date_nastere = new Date();
                String str_date2 = "";
                String str_date = date.toString();
                System.out.println("data curenta " + date);
                int year = 0, day = 0;
                String zi2 = "", luna2 = "", an2 = "";
                Calendar cal = Calendar.getInstance();
                Calendar cal2 = Calendar.getInstance();
                //Data curenta in milisecunde
                cal.setTime(date);
                long milliseconds1 = cal.getTimeInMillis();
                //Data aniversarii in milisecunde
                long milliseconds2 = 0;
                long diff = 0;
                long diffDays = 0;
                int an_curent = Integer.parseInt(raportul.anul_curent);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                String an_curent_string = "";

                int an_nasterex = 0;
                int rezultat_diferenta = 0;
                int i = 0;
                int j = 1;
                int numar_onomastici = 0;
                try {
                    if (rezultat != null) {
                        // The rows are first counted through last and getRow to size the label
                        // array. The query is then run again because the cursor now sits past the
                        // data.
                        rezultat.last();
                        numar_onomastici = rezultat.getRow();
                    }

                    if (raportul.con11 != null) {
                        raportul.con11.close();
                    }
                    rezultat = raportul.rutina_Onomastica(raportul.biserica, partitia.Partitia1);
                    System.out.println("numar de sarbatoriti " + numar_onomastici);
                    membri_onomastica = new JLabel[numar_onomastici];

                    if (rezultat != null) {
                        while (rezultat.next()) {

                            String ppp = "";
                            date_nastere = rezultat.getDate(3);

                            str_date2 = date_nastere.toString();
                            an_curent_string = sdf.format(rezultat.getDate(3)).toString();

                            zi2 = an_curent_string.substring(8, 10);
                            luna2 = an_curent_string.substring(5, 7);
                            an_curent_string = an_curent_string.substring(0, 4);

                            // The birthday is moved into the current year, and diffDays is the
                            // whole number of days from now to it. Division truncates toward zero,
                            // so a birthday at midnight 12 hours away gives 0 days.
                            pentru_calendar = raportul.anul_curent + "." + luna2 + "." + zi2;
                            pentru_calendar2 = zi2 + "." + luna2 + "." + raportul.anul_curent;
                            try {
                                date_nastere = sdf.parse(pentru_calendar);
                            } catch (ParseException ex) {

                            }
                            cal2.setTime(date_nastere);
                            milliseconds2 = cal2.getTimeInMillis();
                            diff = milliseconds2 - milliseconds1;
                            diffDays = diff / (24 * 60 * 60 * 1000);

                            an_nasterex = Integer.parseInt(an_curent_string);
                            // Age is the plain year difference. For example, born 1980 with
                            // current year 2020 gives 40.
                            rezultat_diferenta = an_curent - an_nasterex;
                            if (adauga_s == true) {
                                panel_onomastici.add(denumire_luna2);
                                panel_onomastici.add(Box.createVerticalStrut(5));

                            }
                            adauga_s = false;
                            // Adding 1 makes tomorrow's birthday give 1. A birthday later today
                            // also gives 1, because -0.5 day truncates to 0.
                            diffDays = diffDays + 1;
                            System.out.println("Rezultate: " + rezultat_diferenta + " " + diffDays);
                            // Two days or more ahead: the label says "in N days" with the date and
                            // the age about to be reached.
                            if (rezultat_diferenta > 0 && diffDays > 1) {

                                ppp = " " + j + ".  " + rezultat.getString(1) + " " + rezultat.getString(2) + " \u00eempline\u0219te peste " + diffDays + " zile (" + pentru_calendar2 + ")  -  " + rezultat_diferenta + " ani";
                                membri_onomastica[i] = new JLabel(ppp);
                                membri_onomastica[i].setFont(new Font("Serif", Font.BOLD, 15));
                                panel_onomastici.add(membri_onomastica[i]);

                                j = j + 1;

                            }

                            year = cal.get(Calendar.YEAR);
                            day = cal.get(Calendar.DAY_OF_MONTH);

                            str_date = an_curent_string + "-" + luna2 + "-" + day;

                            System.out.println("Date egale: " + str_date + " " + str_date2);
                            // diffDays 1 with a different day of month from today means tomorrow.
                            if (rezultat_diferenta > 0 && diffDays == 1 && !str_date.equals(str_date2)) {

                                ppp = " " + j + ".  " + rezultat.getString(1) + " " + rezultat.getString(2) + " \u00eempline\u0219te m\u00e2ine (" + pentru_calendar2 + ")  -  " + rezultat_diferenta + " ani";
                                membri_onomastica[i] = new JLabel(ppp);
                                membri_onomastica[i].setFont(new Font("Serif", Font.BOLD, 15));
                                panel_onomastici.add(membri_onomastica[i]);

                                j = j + 1;
                            }
                            diffDays = diffDays - 1;
                            // After subtracting 1 again, 0 together with today's day of month
                            // means the birthday is today. It is shown in red. Past birthdays give
                            // negative values and are not listed.
                            if (rezultat_diferenta > 0 && diffDays == 0 && str_date.equals(str_date2)) {
                                ppp = " " + j + ".  " + rezultat.getString(1) + " " + rezultat.getString(2) + " a \u00eemplinit ast\u0103zi " + rezultat_diferenta + " ani. La mul\u021bi ani!";

                                membri_onomastica[i] = new JLabel(ppp);
                                membri_onomastica[i].setFont(new Font("Serif", Font.BOLD, 15));
                                membri_onomastica[i].setForeground(Color.red);
                                panel_onomastici.add(membri_onomastica[i]);
                                j = j + 1;
                            }
                            // i advances for every result row, so rows that produce no label leave
                            // null slots in membri_onomastica.
                            i = i + 1;
                        }

                    }
                    panel_onomastici.repaint();
                    panel_onomastici.validate();

                    if (raportul.con11 != null) {
                        raportul.con11.close();
                    }
                } catch (SQLException ex) {
                }
                 // The family tables are rebuilt after a person delete when that window is open,
                 // because a deleted spouse changes the names and ages shown.
                 if(fereastra_familii.getText().toString().equals("false"))
                   {
                       try {
                       
                       modelF.getDataVector().removeAllElements();
                       CautareSpecificaF.setSelectedIndex(0);SearchF.setText("");
                       
                       Connection conFamilii = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);
                       Connection conFamilii2 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);
                       Connection conFamilii3 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",decrypt1F,decrypt2F);
                
                       
                       Statement stmtFamilii = conFamilii.createStatement();
                       Statement stmtFamilii2 = conFamilii2.createStatement();
                       Statement stmtFamilii3 = conFamilii3.createStatement();
                       ResultSet resultFamilii1 = stmtFamilii.executeQuery("SELECT * FROM `"+nameF+"`.`Familii` ORDER BY `Familii`.`Nume Familie` ASC");
                       ResultSet resultFamilii2 = stmtFamilii2.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie` FROM `"+nameF+"`.`Persoane`, "
                       + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163ului`) ORDER BY"
                       + " `Familii`.`Nume Familie` ASC");
                       ResultSet resultFamilii3 = stmtFamilii3.executeQuery("SELECT `Persoane`.`Data Na\u015fterii`, `Persoane`.`index`, `Persoane`.`Prenume`, `Familii`.`Nume Familie` FROM `"+nameF+"`.`Persoane`, "
                       + "`"+nameF+"`.`Familii` WHERE (`Persoane`.`index` LIKE `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163iei`) ORDER BY"
                       + " `Familii`.`Nume Familie` ASC");
                       
                       ActualizareTabelF(resultFamilii1,dataF);
                       ActualizareTabel2F(resultFamilii2);
                       ActualizareTabel3F(resultFamilii3);
                       conFamilii.close();conFamilii2.close();conFamilii3.close();
                        FamiliaC.setText("Familia:");
                        controls4F.repaint();
                        controls4F.validate();
                       
                    } catch (SQLException ex) {System.out.println("Exception: " + ex.getMessage());}}
            }
        });
          // Closing the confirmation dialog without deleting also frees the delete guard.
          fram2.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                fereastra_sterge.setText("true");}
          });

          fram2.add(scrollPanex,BorderLayout.CENTER);
          fram2.add(panx3,BorderLayout.NORTH);
          fram2.setResizable(false);
          fram2.pack();
          fram2.setLocation(500, 200);

          fram2.setSize(650,110);
          fram2.setVisible(true);
          }
      }
    });
  }
//_____________________Arata o mica fereastra de informare

    public void O_fereastra(){
                        // Modal confirmation shown after a family is deleted. It blocks the delete
                        // handler until closed, so the table reload runs afterwards.
                        JDialog framexx = new JDialog();
                        framexx.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                        framexx.setTitle("Succes!!");
                        JLabel felicitari = new JLabel("       Felicit\u0103ri! A\u021bi \u0219ters familia din baza de date!");
                        JButton butonx2=new JButton("  Ie\u015fire  ");
                        JPanel panx2=new JPanel();
                        panx2.add(butonx2);

			JPanel panelNecesar2 = new JPanel();
                        JScrollPane Scroll2=new JScrollPane(panelNecesar2);
			panelNecesar2.setLayout(new BoxLayout(panelNecesar2, BoxLayout.Y_AXIS));
			Container pan2 =framexx.getContentPane();

                        panelNecesar2.add(felicitari);
                        butonx2.addActionListener(new ActionListener() {
                          public void actionPerformed(ActionEvent e) {
                            framexx.dispose();
                        }});
                
			pan2.add(Scroll2,BorderLayout.CENTER);
                        pan2.add(panx2,BorderLayout.SOUTH);

			framexx.addWindowListener(new java.awt.event.WindowAdapter() {
			    public void windowClosing(java.awt.event.WindowEvent e) {} 
                        });
			framexx.pack();
                        framexx.setLocation(450, 220);

    		framexx.setSize(340,110);
    		framexx.setVisible(true);
    }
    
    public void O_fereastraCopii(){
                        // Modal notice shown after a child is deleted. It returns only when
                        // closed, and the reload in Sterge2F then continues.
                        JDialog framexx = new JDialog();
                        framexx.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                        framexx.setTitle("Succes!!");
                        JLabel felicitari = new JLabel("       Felicit\u0103ri! A\u021bi \u0219ters copilul din baza de date!");
                        JButton butonx2=new JButton("  Ie\u015fire  ");
                        JPanel panx2=new JPanel();
                        panx2.add(butonx2);

			JPanel panelNecesar2 = new JPanel();
                        JScrollPane Scroll2=new JScrollPane(panelNecesar2);
			panelNecesar2.setLayout(new BoxLayout(panelNecesar2, BoxLayout.Y_AXIS));
			Container pan2 =framexx.getContentPane();

                        panelNecesar2.add(felicitari);
                        butonx2.addActionListener(new ActionListener() {
                          public void actionPerformed(ActionEvent e) {
                            framexx.dispose();
                        }});
                
			pan2.add(Scroll2,BorderLayout.CENTER);
                        pan2.add(panx2,BorderLayout.SOUTH);

			framexx.addWindowListener(new java.awt.event.WindowAdapter() {
			    public void windowClosing(java.awt.event.WindowEvent e) {} 
                        });
			framexx.pack();
                        framexx.setLocation(450, 220);

    		framexx.setSize(340,110);
    		framexx.setVisible(true);
    }
    public void O_fereastra2(JLabel sterge){
                        // Asks whether to delete the family named in column 1 of RindF. Only the
                        // button sets the label to "true". Closing the dialog leaves it "false",
                        // so the caller does nothing.
                        JDialog framexx = new JDialog();
                        framexx.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                        framexx.setTitle("Aten\u021bie!!");
                        JLabel felicitari = new JLabel("       Sunte\u021bi sigur c\u0103 dori\u021bi s\u0103 \u0219terge\u021bi familia "+tableF.getValueAt(RindF,1).toString()+" din baza de date?");
                        JButton butonx2=new JButton("  \u0218terge familia  ");
                        JPanel panx2=new JPanel();
                        panx2.add(butonx2);

			JPanel panelNecesar2 = new JPanel();
                        JScrollPane Scroll2=new JScrollPane(panelNecesar2);
			panelNecesar2.setLayout(new BoxLayout(panelNecesar2, BoxLayout.Y_AXIS));
			Container pan2 =framexx.getContentPane();

                        panelNecesar2.add(felicitari);
                        butonx2.addActionListener(new ActionListener() {
                          public void actionPerformed(ActionEvent e) {
                           sterge.setText("true");
                           framexx.dispose();
                        }});
                
			pan2.add(Scroll2,BorderLayout.CENTER);
                        pan2.add(panx2,BorderLayout.SOUTH);

			framexx.addWindowListener(new java.awt.event.WindowAdapter() {
			    public void windowClosing(java.awt.event.WindowEvent e) {} 
                        });
			framexx.pack();
                        framexx.setLocation(450, 220);

    		framexx.setSize(450,110);
    		framexx.setVisible(true);
    }
    public void O_fereastra3(JLabel sterge){
                        // Confirmation for child delete. It names the child from column 2 of
                        // Rind2F and the family from column 1 of RindF, and sets the label to
                        // "true" only when the button is pressed.
                        JDialog framexx = new JDialog();
                        framexx.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                        framexx.setTitle("Aten\u021bie!!");
                        JLabel felicitari = new JLabel("      Sunte\u021bi sigur c\u0103 dori\u021bi s\u0103 \u0219terge\u021bi copilul "+tableCopii.getValueAt(Rind2F,2).toString()+" al familiei "+tableF.getValueAt(RindF,1).toString()+" din baza de date?");
                        JButton butonx2=new JButton("\u0218terge copilul "+tableCopii.getValueAt(Rind2F,2).toString());
                        JPanel panx2=new JPanel();
                        panx2.add(butonx2);

			JPanel panelNecesar2 = new JPanel();
                        JScrollPane Scroll2=new JScrollPane(panelNecesar2);
			panelNecesar2.setLayout(new BoxLayout(panelNecesar2, BoxLayout.Y_AXIS));
			Container pan2 =framexx.getContentPane();

                        panelNecesar2.add(felicitari);
                        butonx2.addActionListener(new ActionListener() {
                          public void actionPerformed(ActionEvent e) {
                           sterge.setText("true");
                           framexx.dispose();
                        }});
                
			pan2.add(Scroll2,BorderLayout.CENTER);
                        pan2.add(panx2,BorderLayout.SOUTH);

			framexx.addWindowListener(new java.awt.event.WindowAdapter() {
			    public void windowClosing(java.awt.event.WindowEvent e) {} 
                        });
			framexx.pack();
                        framexx.setLocation(450, 220);

    		framexx.setSize(580,110);
    		framexx.setVisible(true);
    }
}
