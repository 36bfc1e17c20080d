package pachet;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * This subclass adds only fields to Persoane. Every field is public and non-final, so any code
 * holding the object can reassign it. With no constructor declared, Java supplies one that calls
 * the no-argument constructor of Persoane, so that constructor must stay accessible.
 */
public class Persoane_Modifica extends Persoane {
    public CalePartitie partitia;
    public JLabel Utilizator;
    public Persoane_Modifica_mysql Mysql;
    public Persoane_Modifica_mysql Mysql2;
    public Persoane_Modifica_mysql Mysql3;
    public File fis2;
    public Image imagex2;
    public Connection con65;
    public Statement stmt65;
    public Statement stmtrel;
    public Statement stmtrel2;
    public Statement stmtrel3;
    public Statement stmtrel4;
    public Statement stmtrel5;
    public String index_selectat;
    public String casute40;
    public String casute39;
    public String casute53;
    public String casute55;
    public String casute41;
    public String casute43;
    public String casute44;
    public String casute45;
    public String casute48;
    public String casutexyz;
    public JDialog framxx;
    public JLabel label2;
    public String Data_deces;
    public String Data_excluderii;
    public String Motivul_excluderii;
    public String index_Pers;
    public JButton Sterge_poza;
    public String NumePrenumeSot;
    public File filex;
    public File desc;
    public String numePoza;
    public JPanel panx3;
    public JLabel label;
    public Acces_mysql acces3;

    public String decrypt13;
    public String numeFotografie;
    public String Unnume;
    public String Unprenume;
    public long fiile;
    public String decrypt23;
    public String user13;//utilizatorul la mysql
    public String pass13;//parola la mysql
    public String computername3;//numele calculatorului unde mysql e in retea
    /**
     * The explicit null is the same as the default for fields, so these three connections start
     * out exactly like every other reference field here.
     */
    public Connection con13 = null;
    public Connection con6 = null;
    public Connection con10 = null;
    public JDialog frame; 
    public String numeBiserica;
    public String indexFamilie;
    public int i3;
    public JDialog fereastrax;
    public JButton Adaugax;
    public File descx;
    public Statement stmt3x, stmt4x;
    public ResultSet resultsetx;
    public Connection con2x;
    public ResultSet resultset2x;
    public Connection con3x;
    public String calePozax;
    /**
     * These stay null until something builds them. Code that reads them before then gets
     * NullPointerException.
     */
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
    public int Coloanax;
    public StringBuilder dataNasterex;
    public String Rezultatx;
    public JTextField Searchx;
    public Connection con6x;
    public Statement stmt6x;
    public ResultSet rs6x;
    public JPanel controls23;
    public JPanel controls33;
    public JPanel controls43;
    public JScrollPane scrollPane3, scrollPane13;
    public Image newImg4;
    public ImageIcon iconx2;
    /**
     * Like the other boolean fields, this starts false until set. The int and long fields all
     * start at 0.
     */
    public boolean valid; 
    /**
     * These arrays, like Oc, Loc, Sl and Gr below, are null until assigned, so indexing one first
     * throws NullPointerException. Each array's length is fixed when it is created.
     */
    public JLabel Denumiri[];
    public JTextField Casute[];
    public JLabel Denumiri2[];
    public JComboBox Combo[];
    public JPanel panCasute[];
    public JDialog fram1;
    public JTextField Numele, Prenumele, Data_N, Locul_N, CNP1,
            CI_Seria, CI_Numarul;
    public JComboBox Sexul;
    public JTextField Localitatea, Strada, Numarul, Blocul, Scara, Etaj,
            Nr_Apartament, Zona_Locuintei, Cartierul, Judetul;
    public JTextField Mama, Tata, Telefon_Fix, Telefon_Mobil, Detalii;
    public JButton butonx, butonFotografie,selectSot;
    public TableColumn coloana;
    public JTabbedPane tabbedPane;
    public Statement stmt33, stmt23, stmt6, stmt10;
    public ResultSet rs33, rs63, rs10;
    public JCheckBox select_sot, select_venit;
    public JTextField select_sotie;
    public JTextField Serviciu_civil;
    public JTextField Serviciu_religios;
    public JLabel sot_sotie2;
    
    public JTextField Data_civil;
    public JTextField Varsta_sot;
    
    public JComboBox Frecventeaza;
    
    public String Oc[];

    public String Loc[];

    public String Sl[];

    public String Gr[];
   
    
    public JComboBox Ocupatie;
    public JCheckBox loc_munca, orar_munca, prop_detinute, data_invest, data_grup, rude_nemantuite, alte_meserii,
            email, limbi_straine, caz_special, slujitor, grupuri, botezat, data_botez, botezat_slujitor,
            botezat_biserica, membru_data, mod_membru, activitati, obs,botezat2;
    public String cale_Foto;
    public String index_Persoana;
    public boolean contoar_f;
    public String Nume_pre;
    public String Data_civ, Data_rel, Cult_rel, Data_nas_so_sotie, Frecv_so_sotie;
    public String f;
    public int Rind3;
    public JTable tabel2;
    public JLabel Membru_familie;
    public JPanel membru_familie;
    public JPanel panel1, panel2;
    public boolean casatorit;
    public Rapoarte raportul;
    public String indexSot;
    public String indexSotie;
    public JCheckBox boala,mijloc,botezat3,auto1,auto2,adus,alte, temporar1, temporar2, temporar3;

}
