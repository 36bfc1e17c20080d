/*
 * Edits one church member. Initializare_fereastra2 copies a row of the caller's members JTable
 * into a four-tab modal dialog of text fields, combo boxes and checkboxes, and its save button
 * validates them and writes them through Persoane_Modifica_mysql and the update helpers below. The
 * decrypted MySQL login in decrypt13 and decrypt23 is set at the start of Initializare_fereastra2
 * and reused by every later database method, so that method has to run first. Casute, Denumiri,
 * Combo and Denumiri2 are the shared field arrays read by the listeners, the family lookup and the
 * save. Persoane1 opens a second dialog for picking the spouse from existing members.
 */
package pachet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.imageio.ImageIO;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import org.apache.commons.io.FileUtils;

/**
 * Adds to Persoane the modify dialog of the persons window (Initializare_fereastra2), its member
 * picker (Persoane1), the date checks and the lookups they use. Every field is public and
 * non-final, so any code holding the object can reassign it. With no constructor declared, Java
 * supplies one that calls the no-argument constructor of Persoane, so that constructor must stay
 * accessible.
 */
public class Persoane_Modifica extends Persoane {
    /**
     * Passed to Acces_mysql.autentifica_din_fiser both when the dialog opens and on every save
     * click; the shown code never places it in a layout, it only serves that call.
     */
    public JLabel Utilizator;
    /**
     * Created anew on each successful validation; after Persoane2 returns, a non-null eroare field
     * means the update did not complete, and the save then shows the error and returns with the
     * edit dialog still open.
     */
    public Persoane_Modifica_mysql Mysql;
    public Persoane_Modifica_mysql Mysql2;
    public Persoane_Modifica_mysql Mysql3;
    /**
     * Photo file of the row being filled in ActualizareTabelx. It keeps its value from one row to
     * the next, so the code re-checks that column 19 of the current row is not empty before it
     * asks this file whether it exists.
     */
    public File fis2;
    public Image imagex2;
    /**
     * Connection and statements used only to reload the members table after a successful save.
     * Each of stmtrel to stmtrel5 runs one lookup join, because running a second query on one
     * Statement would close the ResultSet its first query returned.
     */
    public Connection con65;
    public Statement stmt65;
    public Statement stmtrel;
    public Statement stmtrel2;
    public Statement stmtrel3;
    public Statement stmtrel4;
    public Statement stmtrel5;
    /**
     * Set to the index column of each row that ActualizareTabelx adds, so after a fill it holds
     * the index of the last listed member.
     */
    public String index_selectat;
    /**
     * Dates loaded from the row for fields that a combo box or checkbox can blank. The listeners
     * copy them back in when the option is switched on again, so anything the user typed is lost
     * after switching off and on; each starts as "" when the row has no value.
     */
    public String casute40;
    public String casute39;
    public String casute53;
    public String casute55;
    public String casute41;
    public String casute43;
    public String casute44;
    public String casute45;
    public String casute48;
    /**
     * Value of column 61 that the botezat2 listener puts back into Combo[10] when that checkbox is
     * checked again after being cleared.
     */
    public String casutexyz;
    /**
     * Confirmation dialog shown before the stored photo is replaced or deleted. alege disposes it
     * as its first step, so it must already hold a dialog whenever alege runs.
     */
    public JDialog framxx;
    /**
     * Shows the stored photo, taken from the Icon in table column 76. The field label below holds
     * the preview of a newly chosen file; both sit at the same 390,0 spot in panx3, so each photo
     * action removes the other label first.
     */
    public JLabel label2;
    /**
     * Death date, exclusion date and exclusion reason as loaded from columns 64, 65 and 66. The
     * Combo[12] and Combo[15] listeners put them back when DA is chosen again, and they stay ""
     * when the row had none.
     */
    public String Data_deces;
    public String Data_excluderii;
    public String Motivul_excluderii;
    public String index_Pers;
    /**
     * Button that drops the unsaved preview and, when a photo is stored, asks before deleting it
     * from disk and database.
     */
    public JButton Sterge_poza;
    /**
     * Passed unchanged to Persoane2; the shown code only ever sets it to "" when the dialog is
     * built.
     */
    public String NumePrenumeSot;
    /**
     * The photo file chosen in alege or alege2, handed to Persoane2 on save; until a photo is
     * chosen in this dialog it keeps whatever it held before.
     */
    public File filex;
    public File desc;
    /**
     * File name, without folder, of the photo chosen in this dialog. The delete button empties it,
     * and it is passed to Persoane2 with filex.
     */
    public String numePoza;
    /**
     * Photo row of the first tab, with null layout so the add-photo button and the two photo
     * labels keep their absolute positions.
     */
    public JPanel panx3;
    public JLabel label;
    /**
     * Replaced on every save click so the access check reads the access file again; the save
     * proceeds only when its field i equals 1.
     */
    public Acces_mysql acces3;

    /**
     * Decrypted MySQL login name; decrypt23 below is the password. Every connection in this class
     * passes both, so they must be set before Select_baza, Cauta_index_Familie or any helper opens
     * a connection.
     */
    public String decrypt13;
    /**
     * Absolute path of the photo chosen by alege or alege2. Both reset it to "" before the file
     * chooser opens, so an empty value afterwards means no decodable image was approved.
     */
    public String numeFotografie;
    /**
     * Spouse surname and first name handed to Persoane2; the picker's Modifică button sets them,
     * and Execut_selectie can read them back from the Selectii table.
     */
    public String Unnume;
    public String Unprenume;
    /**
     * Size of the chosen photo in whole kilobytes by integer division: a 153600-byte file gives
     * 150, a 1023-byte file gives 0.
     */
    public long fiile;
    public String decrypt23;
    /**
     * Raw first line of the mysql_user file, fed to SimpleStringCipher.decrypt to produce
     * decrypt13.
     */
    public String user13;//utilizatorul la mysql
    /**
     * Raw second line of the same file, fed to SimpleStringCipher.decrypt to produce decrypt23.
     */
    public String pass13;//parola la mysql
    /**
     * Filled from the user.name system property, not from any host name, and passed to Persoane2
     * on save.
     */
    public String computername3;//numele calculatorului unde mysql e in retea
    /**
     * Opened at dialog start to load the four lookup lists and opened again on each save click;
     * con6 and con10 serve the Selectii and photo and family helpers.
     */
    public Connection con13 = null;
    public Connection con6 = null;
    public Connection con10 = null;
    /**
     * Dialog that lists the empty required fields after a failed save.
     */
    public JDialog frame; 
    /**
     * Name of the church database; every query prefixes its table with it in backticks, while the
     * connection itself always goes to the same fixed database.
     */
    public String numeBiserica;
    /**
     * Family index of the edited person. It starts as table column 71 and Cauta_index_Familie
     * replaces it when a Familii row names this person; the save compares it with "0", and the
     * civil-status and death helpers look the spouse up by it.
     */
    public String indexFamilie;
    /**
     * Shared by the search KeyListener and ActualizareTabelx: keyTyped sets it to 1 so printIt
     * searches, ActualizareTabelx resets it to 0 and uses it as the next table row, and keyPressed
     * and keyReleased set it back to 0 after their printIt call.
     */
    public int i3;
    /**
     * Modal spouse-picker dialog built by Persoane1.
     */
    public JDialog fereastrax;
    /**
     * Picker button that copies the selected member into the spouse fields and the Selectii row.
     */
    public JButton Adaugax;
    public File descx;
    /**
     * Hold the latest statements of Persoane1's search and of Cauta_index_Familie;
     * Cauta_index_Familie closes stmt3x at its end.
     */
    public Statement stmt3x, stmt4x;
    public ResultSet resultsetx;
    public Connection con2x;
    public ResultSet resultset2x;
    public Connection con3x;
    public String calePozax;
    /**
     * Column names and a zero-row data array for the picker. datax is also passed to addRow as one
     * empty row, which the model pads with nulls to all eight columns before the cells are set one
     * by one.
     */
    public String[] coloanex;
    public Object[][] datax;
    /**
     * Image read for the current picker row and its icon scaled to 140 by 100; iconx is set back
     * to null before each read result is used, so an undecodable file leaves no icon.
     */
    public BufferedImage imagex;
    public ImageIcon iconx;
    public DefaultTableModel modelx;
    public JTable tablex;
    /**
     * Preferred viewport width of the picker table in pixels.
     */
    public int Dimensiunex;
    /**
     * widthx holds three column widths, 75, 200 and 140; colx keeps the eight picker columns so
     * their widths can be set.
     */
    public int[] widthx;
    public TableColumn[] colx;
    /**
     * Last selected picker row and column, written by outputSelectionx; the Modifică button reads
     * row Rindx, which is 0 before any selection happens.
     */
    public int Rindx;
    public int Coloanax;
    /**
     * Birth date of the current picker row in dd.MM.yyyy form; the StringBuilder itself is stored
     * in the table cell.
     */
    public StringBuilder dataNasterex;
    /**
     * Search text read from Searchx on every key event and used as the prefix of the surname
     * match.
     */
    public String Rezultatx;
    public JTextField Searchx;
    public Connection con6x;
    public Statement stmt6x;
    public ResultSet rs6x;
    /**
     * Panels of the picker: controls23 stacks the search row controls33 above the table row
     * controls43, and scrollPane3 wraps the whole stack.
     */
    public JPanel controls23;
    public JPanel controls33;
    public JPanel controls43;
    public JScrollPane scrollPane3, scrollPane13;
    /**
     * Scaled preview of the photo picked by alege2, kept after the label is built.
     */
    public Image newImg4;
    public ImageIcon iconx2;
    /**
     * False when any checked date field fails isValidDate; it is looked at only when no required
     * field is empty.
     */
    public boolean valid; 
    /**
     * Label and text field pairs sharing an index, 63 of each. Every index 0 to 62 is filled
     * during the build, which the save loop over i < 63 relies on; a gap would throw
     * NullPointerException there.
     */
    public JLabel Denumiri[];
    public JTextField Casute[];
    /**
     * Label and combo box pairs, 16 of each, all filled during the build; the save loop over i <
     * 16 treats an enabled combo still showing ALEGE as a missing answer.
     */
    public JLabel Denumiri2[];
    public JComboBox Combo[];
    /**
     * Row panels 0 to 11 of the first tab, each with null layout and a fixed size so the absolute
     * positions of its label and field hold.
     */
    public JPanel panCasute[];
    /**
     * The edit dialog itself; its setVisible call at the end of Initializare_fereastra2 blocks
     * until it closes, since it is application-modal.
     */
    public JDialog fram1;
    public JTextField Numele, Prenumele, Data_N, Locul_N, CNP1,
            CI_Seria, CI_Numarul;
    public JComboBox Sexul;
    public JTextField Localitatea, Strada, Numarul, Blocul, Scara, Etaj,
            Nr_Apartament, Zona_Locuintei, Cartierul, Judetul;
    public JTextField Mama, Tata, Telefon_Fix, Telefon_Mobil, Detalii;
    /**
     * Save button, add-photo button, and the button that opens the spouse picker; selectSot is
     * enabled only while Combo[11] shows a status that needs a spouse or a family row was found.
     */
    public JButton butonx, butonFotografie,selectSot;
    public TableColumn coloana;
    public JTabbedPane tabbedPane;
    /**
     * stmt33 runs all eight lookup queries when the dialog opens; the others belong to the
     * Selectii and family helpers.
     */
    public Statement stmt33, stmt23, stmt6, stmt10;
    public ResultSet rs33, rs63, rs10;
    /**
     * When select_sot is checked, the spouse name field Casute[22] can be typed into and the
     * picked-spouse label is cleared; select_venit gates the monthly income field.
     */
    public JCheckBox select_sot, select_venit;
    public JTextField select_sotie;
    public JTextField Serviciu_civil;
    public JTextField Serviciu_religios;
    /**
     * Shows the spouse name set by the picker or the family lookup; it is cleared whenever
     * select_sot becomes checked and when the civil status stops needing a spouse.
     */
    public JLabel sot_sotie2;
    
    public JTextField Data_civil;
    public JTextField Varsta_sot;
    
    public JComboBox Frecventeaza;
    
    /**
     * Lookup list of occupations with ALEGE at index 0 and the database rows after it; Loc, Sl and
     * Gr below hold dwelling types, servant roles and groups the same way.
     */
    public String Oc[];

    public String Loc[];

    public String Sl[];

    public String Gr[];
   
    
    public JComboBox Ocupatie;
    /**
     * Each of these checkboxes gates one text field: checked makes it editable and puts back the
     * value loaded from the row, unchecked empties and locks it, which also takes it out of the
     * required-field check.
     */
    public JCheckBox loc_munca, orar_munca, prop_detinute, data_invest, data_grup, rude_nemantuite, alte_meserii,
            email, limbi_straine, caz_special, slujitor, grupuri, botezat, data_botez, botezat_slujitor,
            botezat_biserica, membru_data, mod_membru, activitati, obs,botezat2;
    /**
     * Path of the stored photo as read by Select_baza; "" when none, which sends the add-photo
     * button straight to alege2 and makes the delete button skip its confirmation.
     */
    public String cale_Foto;
    /**
     * Database index of the edited person, from table column 72; it is the key of every update in
     * this class.
     */
    public String index_Persoana;
    public boolean contoar_f;
    /**
     * Spouse display name found by Cauta_index_Familie; being non-empty also tells the Combo[11]
     * listener to run that lookup again when căsătorit(ă) is chosen.
     */
    public String Nume_pre;
    /**
     * Spouse details from the Familii row: civil and religious marriage dates, faith, spouse birth
     * date and attendance, with dates converted to dd.MM.yyyy by format_Converter.
     */
    public String Data_civ, Data_rel, Cult_rel, Data_nas_so_sotie, Frecv_so_sotie;
    /**
     * Output of format_Converter; callers read it right after each call, before the next call
     * overwrites it.
     */
    public String f;
    /**
     * Row of the edited person in the caller's table and model; used after a photo delete to clear
     * cell 76 and by the Combo[11] listener to rerun the family lookup.
     */
    public int Rind3;
    /**
     * The same table object passed to Initializare_fereastra2, kept for the Combo[11] listener.
     */
    public JTable tabel2;
    /**
     * Tells whether the spouse is registered as a member; emptied when the civil status stops
     * needing a spouse.
     */
    public JLabel Membru_familie;
    public JPanel membru_familie;
    public JPanel panel1, panel2;
    public boolean casatorit;
    /**
     * Report helper created after a successful save to rebuild the caller's birthday panel.
     */
    public Rapoarte raportul;
    /**
     * Member numbers of the husband and wife found by Cauta_index_Familie; they stay "" when the
     * spouse has no member number.
     */
    public String indexSot;
    public String indexSotie;
    /**
     * auto1 and auto2 start disabled and Combo[4] enables them; temporar1 to temporar3 are enabled
     * only while Combo[14] is DA; the rest gate one text field each like the checkboxes above.
     */
    public JCheckBox boala,mijloc,botezat3,auto1,auto2,adus,alte, temporar1, temporar2, temporar3;


    /**
     * Functia initializează variabilele si "construieste" fereastra
     */
    public void Initializare_fereastra2(final JTable tabel, final int coloana, int rind, final JInternalFrame fereastra1, String nume_biserica, final TableModel modelx, final JTextField text, final JComboBox coom, JPanel panel_onomastici, final JLabel[] membri_onomastica, final JLabel fereastra_modifica) {
        // Runs in one pass on the caller's thread: load the login and the lookup lists, build four
        // tabs from fixed table columns of row rind, wire the listeners, then show the modal
        // dialog. Columns are read by number, so the column order of the table is a precondition;
        // column 72 must hold the person index, 71 the family index and 76 the photo Icon.
        partitia = new CalePartitie();
        Utilizator = new JLabel();
        partitia.Partitia();
        tabel2 = new JTable();
        tabel2 = tabel;
        Rind3 = rind;
        // Reset on every call; these are object fields and would otherwise carry the previous
        // person's spouse and status values into this dialog.
        Nume_pre = "";
        Data_civ = "";
        Data_rel = "";
        Cult_rel = "";
        Data_nas_so_sotie = "";
        Data_deces = "";
        Data_excluderii = "";
        Motivul_excluderii = "";
        Frecv_so_sotie = "";
        f = "";
        indexSot = "";
        indexSotie = "";
        numeBiserica = new String();
        numeBiserica = nume_biserica;
        // Reads the person and family indices from row rind as passed, before the range check
        // below can change rind.
        index_Persoana = tabel.getValueAt(rind, 72).toString();
        contoar_f = false;
        indexFamilie = tabel.getValueAt(rind, 71).toString();
        index_selectat = "";
        computername3 = System.getProperty("user.name");
        acces3 = new Acces_mysql();
        // A failed access check at this point is ignored; the decisive check is repeated on every
        // save click, where acces3.i must equal 1.
        try {
            acces3.autentifica_din_fiser(Utilizator);
        } catch (Exception e1) {
        }
        // The mysql_user file under Partitia1 holds two lines, login first and password second. If
        // it cannot be read, user13 and pass13 keep whatever they held before and the decrypt
        // below works on those.
        try {
            computername3 = System.getProperty("user.name");
            BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1 + "/.Evidenta_biserici/mysql_user"));
            user13 = (in.readLine()).toString();
            pass13 = (in.readLine()).toString();
            in.close();
        } catch (IOException e1) {
        }
        // One try covers decrypt, driver load, connect and all four list loads, so any failure
        // prints the message and skips every later list, leaving those arrays as they were.
        try {
            decrypt13 = SimpleStringCipher.decrypt(user13);
            decrypt23 = SimpleStringCipher.decrypt(pass13);
            // Loads the MySQL driver class by name before DriverManager is asked for a connection.
            Class.forName("com.mysql.jdbc.Driver").newInstance();
            con13 = DriverManager.getConnection(
                    "jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8", decrypt13, decrypt23);
            if (!con13.isClosed()) {
                stmt33 = null;
            }
            stmt23 = null;
            rs33 = null;
            ResultSet rs2 = null;
            ResultSet rs333 = null;
            ResultSet rs44 = null;
            ResultSet rs55 = null;
            rs63 = null;
            ResultSet rs77 = null;
            ResultSet rs88 = null;
            // All eight queries share stmt33; each executeQuery closes the ResultSet the statement
            // returned before, so every count and every list is read to the end before the next
            // query runs.
            stmt33 = con13.createStatement();
            rs2 = stmt33.executeQuery(
                    "SELECT * FROM `" + nume_biserica + "`.`Tabel_Ocupatii`");
            // Moving to the last row makes getRow return the row count; with 4 occupations Oc gets
            // length 5, ALEGE at 0 and the four names at 1 to 4. An empty table gives 0, and Oc
            // holds only ALEGE.
            rs2.last();
            int rowCount1 = rs2.getRow();
            System.out.println("Numarul Ocupatiilor " + rowCount1);
            rs33 = stmt33.executeQuery(
                    "SELECT `Ocupaţii` FROM `" + nume_biserica + "`.`Tabel_Ocupatii`");
            int i1 = 1;
            Oc = new String[rowCount1 + 1];
            Oc[0] = "ALEGE";
            while (rs33.next()) {
                Oc[i1] = rs33.getString(1);
                i1++;
            }
            // i1 goes back to 1 before each list so index 0 keeps ALEGE.
            i1 = 1;
            // are loc numararea  
            rs333 = stmt33.executeQuery(
                    "SELECT * FROM `" + nume_biserica + "`.`Proprietati_Persoane`");
            // Same count-then-fill pattern for dwelling types, giving Loc a length of row count
            // plus one.
            rs333.last();
            int rowCount2 = rs333.getRow();
            System.out.println("Numar Proprietati persoane " + rowCount2);
            Loc = new String[rowCount2 + 1];
            Loc[0] = "ALEGE";
            rs44 = stmt33.executeQuery(
                    "SELECT `Proprietăţi` FROM `" + nume_biserica + "`.`Proprietati_Persoane`");
            while (rs44.next()) {
                Loc[i1] = rs44.getString(1);
                i1++;
            }
            i1 = 1;
            rs55 = stmt33.executeQuery(
                    "SELECT * FROM `" + nume_biserica + "`.`Tabel_Slujitori`");
            // Counts the servant roles; the same rowCount3 variable is reused for the group count
            // further down.
            rs55.last();
            //numaram nr de slujitori
            int rowCount3 = rs55.getRow();
            System.out.println("Numar slujitori " + rowCount3);
            Sl = new String[rowCount3 + 1];
            Sl[0] = "ALEGE";
            // inseram slujitori
            rs63 = stmt33.executeQuery(
                    "SELECT `Slujitori` FROM `" + nume_biserica + "`.`Tabel_Slujitori`");
            while (rs63.next()) {
                Sl[i1] = rs63.getString(1);
                i1++;
            }
            i1 = 1;
            // Grupuri
            rs77 = stmt33.executeQuery(
                    "SELECT * FROM `" + nume_biserica + "`.`Tabel_Grupuri`");
            // Counts the groups for Gr, again one slot more than the rows for ALEGE.
            rs77.last();
            rowCount3 = rs77.getRow();
            //numaram nr de grupuri
            System.out.println("Numarul de grupuri " + rowCount3);
            Gr = new String[rowCount3 + 1];
            Gr[0] = "ALEGE";
            // inseram grupuri
            rs88 = stmt33.executeQuery(
                    "SELECT `Grupuri` FROM `" + nume_biserica + "`.`Tabel_Grupuri`");
            while (rs88.next()) {
                Gr[i1] = rs88.getString(1);
                i1++;
            }

            con13.close();
        } // end of try
        catch (Exception e1) {
            System.err.println("Exception: " + e1.getMessage());
        }
        // Four tabs, each a vertical BoxLayout panel inside a scroll pane: panel1 identity,
        // address, photo, death and exclusion; panel2 family; panel3 occupation and property;
        // panel4 all other details.
        tabbedPane = new JTabbedPane();
        panel1 = new JPanel();
        JScrollPane scrollPanex1 = new JScrollPane(panel1);
        panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
        panel2 = new JPanel();
        JScrollPane scrollPanex2 = new JScrollPane(panel2);
        panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
        JPanel panel3 = new JPanel();
        panel3.setLayout(new BoxLayout(panel3, BoxLayout.Y_AXIS));
        JScrollPane scrollPanex3 = new JScrollPane(panel3);
        JPanel panel4 = new JPanel();
        panel4.setLayout(new BoxLayout(panel4, BoxLayout.Y_AXIS));
        JScrollPane scrollPanex4 = new JScrollPane(panel4);
        // fereastra_modifica is a JLabel used as a flag the caller can read: "false" while this
        // dialog is open, "true" once it closes, is hidden, or the success dialog is closed.
        fereastra_modifica.setText("false");
        fram1 = new JDialog();
        // Application-modal, so fram1.setVisible(true) at the end of this method blocks the caller
        // until the dialog goes away.
        fram1.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        fram1.setTitle("Modifică detaliile persoanei selectate!");
        Container pane = fram1.getContentPane();
        pane.setLayout(new BorderLayout());
        JPanel panx = new JPanel();
        panx.setLayout(null);
        NumePrenumeSot = "";
        // Fresh arrays on every call; the listeners read these fields when they fire, not when
        // they were created.
        Casute = new JTextField[63];
        Denumiri = new JLabel[63];
        panCasute = new JPanel[12];
        numePoza = new String();
        Denumiri2 = new JLabel[16];
        Combo = new JComboBox[16];
        // Equal preferred, maximum and minimum sizes let BoxLayout stack the row without
        // stretching or shrinking it, and the null layout keeps the children at their absolute
        // positions.
        panCasute[0] = new JPanel();
        panCasute[0].setLayout(null);
        panCasute[0].setPreferredSize(new Dimension(625, 45));
        panCasute[0].setMaximumSize(new Dimension(625, 45));
        panCasute[0].setMinimumSize(new Dimension(625, 45));
        panCasute[1] = new JPanel();
        panCasute[1].setLayout(null);
        panCasute[1].setPreferredSize(new Dimension(625, 45));
        panCasute[1].setMaximumSize(new Dimension(625, 45));
        panCasute[1].setMinimumSize(new Dimension(625, 45));
        // A row beyond the end of the table falls back to row 0 for the field values read below;
        // for example rind 5 on a 3-row table reads row 0.
        if (tabel.getRowCount() < rind + 1) {
            rind = 0;
        }
        // Identity fields come from fixed columns: 1 surname, 2 first name, 3 birth date, 4 birth
        // place, 15 CNP, 13 and 14 identity card series and number. Each cell goes through
        // toString, so these must be non-null, except column 3, which shows "" when null.
        Denumiri[0] = new JLabel("Numele");
        Denumiri[0].setSize(60, 30);
        Denumiri[0].setLocation(20, 10);
        panCasute[0].add(Denumiri[0]);
        Casute[0] = new JTextField(20);
        Casute[0].setText(tabel.getValueAt(rind, 1).toString());
        Casute[0].setSize(200, 30);
        Casute[0].setLocation(80, 10);
        Denumiri[1] = new JLabel("Prenumele");
        Denumiri[1].setSize(85, 30);
        Denumiri[1].setLocation(20, 10);
        Casute[1] = new JTextField(20);
        Casute[1].setText(tabel.getValueAt(rind, 2).toString());
        Casute[1].setSize(200, 30);
        Casute[1].setLocation(100, 10);
        Denumiri[2] = new JLabel("Data Naşterii (zz.ll.aaaa):");
        Denumiri[2].setSize(250, 30);
        Denumiri[2].setLocation(20, 10);
        Casute[2] = new JTextField(20);
        Casute[2].setText(java.util.Objects.toString(tabel.getValueAt(rind, 3), ""));
        Casute[2].setSize(200, 30);
        Casute[2].setLocation(210, 10);
        Denumiri[3] = new JLabel("Locul Naşterii");
        Denumiri[3].setSize(100, 30);
        Denumiri[3].setLocation(20, 10);
        Casute[3] = new JTextField(20);
        Casute[3].setText(tabel.getValueAt(rind, 4).toString());
        Casute[3].setSize(200, 30);
        Casute[3].setLocation(120, 10);
        Denumiri[4] = new JLabel("C.N.P.");
        Denumiri[4].setSize(60, 30);
        Denumiri[4].setLocation(20, 10);
        Casute[4] = new JTextField(20);
        Casute[4].setText(tabel.getValueAt(rind, 15).toString());
        Casute[4].setSize(200, 30);
        Casute[4].setLocation(65, 10);
        Denumiri[5] = new JLabel("C.I. (B.I.) Seria");
        Denumiri[5].setSize(130, 30);
        Denumiri[5].setLocation(20, 10);
        Casute[5] = new JTextField(20);
        Casute[5].setText(tabel.getValueAt(rind, 13).toString());
        Casute[5].setSize(200, 30);
        Casute[5].setLocation(125, 10);
        Denumiri[6] = new JLabel("C.I. (B.I.) Numărul");
        Denumiri[6].setSize(130, 30);
        Denumiri[6].setLocation(20, 10);
        Casute[6] = new JTextField(20);
        Casute[6].setText(tabel.getValueAt(rind, 14).toString());
        Casute[6].setSize(200, 30);
        Casute[6].setLocation(145, 10);
        // Column 5 equal to "bărbat" selects Bărbat at index 2; any other value, empty included,
        // selects Femeie at index 1, so this combo never opens on ALEGE.
        Denumiri2[0] = new JLabel("Sexul");
        Denumiri2[0].setSize(60, 30);
        Denumiri2[0].setLocation(20, 10);
        Combo[0] = new JComboBox();
        Combo[0].setSize(110, 30);
        Combo[0].setLocation(65, 10);
        Combo[0].addItem("ALEGE");
        Combo[0].addItem("Femeie");
        Combo[0].addItem("Bărbat");
        if (tabel.getValueAt(rind, 5).toString().equals("bărbat")) {
            Combo[0].setSelectedIndex(2);
        } else {
            Combo[0].setSelectedIndex(1);
        }
        // Address fields from columns 27 to 35 and 16, parents from 12 and 11, phones from 6 and
        // 7, details from 8; like the fields above they need non-null cells.
        Denumiri[7] = new JLabel("Localitatea");
        Denumiri[7].setSize(90, 30);
        Denumiri[7].setLocation(20, 10);
        Casute[7] = new JTextField(20);
        Casute[7].setText(tabel.getValueAt(rind, 27).toString());
        Casute[7].setSize(200, 30);
        Casute[7].setLocation(105, 10);
        Denumiri[8] = new JLabel("Strada");
        Denumiri[8].setSize(60, 30);
        Denumiri[8].setLocation(20, 10);
        Casute[8] = new JTextField(20);
        Casute[8].setText(tabel.getValueAt(rind, 28).toString());
        Casute[8].setSize(200, 30);
        Casute[8].setLocation(85, 10);
        Denumiri[9] = new JLabel("Numărul");
        Denumiri[9].setSize(60, 30);
        Denumiri[9].setLocation(20, 10);
        Casute[9] = new JTextField(20);
        Casute[9].setText(tabel.getValueAt(rind, 29).toString());
        Casute[9].setSize(200, 30);
        Casute[9].setLocation(85, 10);
        Denumiri[10] = new JLabel("Blocul");
        Denumiri[10].setSize(60, 30);
        Denumiri[10].setLocation(20, 10);
        Casute[10] = new JTextField(20);
        Casute[10].setText(tabel.getValueAt(rind, 30).toString());
        Casute[10].setSize(200, 30);
        Casute[10].setLocation(85, 10);
        Denumiri[11] = new JLabel("Scara");
        Denumiri[11].setSize(60, 30);
        Denumiri[11].setLocation(20, 10);
        Casute[11] = new JTextField(20);
        Casute[11].setText(tabel.getValueAt(rind, 31).toString());
        Casute[11].setSize(200, 30);
        Casute[11].setLocation(85, 10);
        Denumiri[12] = new JLabel("Etaj");
        Denumiri[12].setSize(60, 30);
        Denumiri[12].setLocation(20, 10);
        Casute[12] = new JTextField(20);
        Casute[12].setText(tabel.getValueAt(rind, 32).toString());
        Casute[12].setSize(200, 30);
        Casute[12].setLocation(85, 10);
        Denumiri[13] = new JLabel("Nr. apartament:");
        Denumiri[13].setSize(140, 30);
        Denumiri[13].setLocation(20, 10);
        Casute[13] = new JTextField(20);
        Casute[13].setText(tabel.getValueAt(rind, 33).toString());
        Casute[13].setSize(200, 30);
        Casute[13].setLocation(135, 10);
        Denumiri[14] = new JLabel("Zona Locuinţei:");
        Denumiri[14].setSize(140, 30);
        Denumiri[14].setLocation(20, 10);
        Casute[14] = new JTextField(20);
        Casute[14].setText(tabel.getValueAt(rind, 34).toString());
        Casute[14].setSize(200, 30);
        Casute[14].setLocation(135, 10);
        Denumiri[15] = new JLabel("Cartierul");
        Denumiri[15].setSize(80, 30);
        Denumiri[15].setLocation(20, 10);
        Casute[15] = new JTextField(20);
        Casute[15].setText(tabel.getValueAt(rind, 16).toString());
        Casute[15].setSize(200, 30);
        Casute[15].setLocation(85, 10);
        Denumiri[16] = new JLabel("Judeţul");
        Denumiri[16].setSize(80, 30);
        Denumiri[16].setLocation(20, 10);
        Casute[16] = new JTextField(20);
        Casute[16].setText(tabel.getValueAt(rind, 35).toString());
        Casute[16].setSize(200, 30);
        Casute[16].setLocation(80, 10);
        Denumiri[17] = new JLabel("Mama");
        Denumiri[17].setSize(80, 30);
        Denumiri[17].setLocation(20, 10);
        Casute[17] = new JTextField(20);
        Casute[17].setText(tabel.getValueAt(rind, 12).toString());
        Casute[17].setSize(200, 30);
        Casute[17].setLocation(80, 10);
        Denumiri[18] = new JLabel("Tata");
        Denumiri[18].setSize(80, 30);
        Denumiri[18].setLocation(20, 10);
        Casute[18] = new JTextField(20);
        Casute[18].setText(tabel.getValueAt(rind, 11).toString());
        Casute[18].setSize(200, 30);
        Casute[18].setLocation(80, 10);
        Denumiri[19] = new JLabel("Telefon Fix:");
        Denumiri[19].setSize(140, 30);
        Denumiri[19].setLocation(20, 10);
        Casute[19] = new JTextField(20);
        Casute[19].setText(tabel.getValueAt(rind, 6).toString());
        Casute[19].setSize(200, 30);
        Casute[19].setLocation(110, 10);
        Denumiri[20] = new JLabel("Telefon Mobil:");
        Denumiri[20].setSize(140, 30);
        Denumiri[20].setLocation(20, 10);
        Casute[20] = new JTextField(20);
        Casute[20].setText(tabel.getValueAt(rind, 7).toString());
        Casute[20].setSize(200, 30);
        Casute[20].setLocation(125, 10);
        Denumiri[21] = new JLabel("Detalii");
        Denumiri[21].setSize(80, 30);
        Denumiri[21].setLocation(20, 10);
        Casute[21] = new JTextField(20);
        Casute[21].setText(tabel.getValueAt(rind, 8).toString());
        Casute[21].setSize(450, 30);
        Casute[21].setLocation(70, 10);
        // Deceased flag. The date field is editable only under DA, and only an editable field is
        // required and format-checked on save, so NU removes the date from validation.
        Denumiri2[12] = new JLabel("Membrul a decedat:");
        Denumiri2[12].setSize(170, 30);
        Denumiri2[12].setLocation(10, 10);
        Combo[12] = new JComboBox();
        Combo[12].setSize(110, 30);
        Combo[12].setLocation(155, 10);
        Combo[12].addItem("ALEGE");
        Combo[12].addItem("DA");
        Combo[12].addItem("NU");
        JPanel panx033x = new JPanel();
        panx033x.setLayout(null);
        panx033x.setPreferredSize(new Dimension(740, 40));
        panx033x.setMaximumSize(new Dimension(740, 40));
        panx033x.setMinimumSize(new Dimension(740, 40));
        panx033x.add(Denumiri2[12]);
        panx033x.add(Combo[12]);
        // Death date field starts locked; the block below unlocks it when the row has a death
        // date.
        Denumiri[52] = new JLabel("Data decesului (zz.ll.aaaa):");
        Denumiri[52].setSize(245, 30);
        Denumiri[52].setLocation(10, 10);
        Casute[52] = new JTextField(20);
        Casute[52].setSize(200, 30);
        Casute[52].setLocation(215, 10);
        Casute[52].setEditable(false);
        // A null death date selects NU; anything else selects DA and shows that value. Both
        // selections happen before action2x is added, so loading the row does not run the
        // listener.
        Object value = tabel.getValueAt(rind, 64);

        if (value == null) {
            Combo[12].setSelectedIndex(2);
        } else {
            Combo[12].setSelectedIndex(1);
            Casute[52].setEditable(true);
            Data_deces = tabel.getValueAt(rind, 64).toString();
            Casute[52].setText(Data_deces);
        }
        JPanel panx034x = new JPanel();
        panx034x.setLayout(null);
        panx034x.setPreferredSize(new Dimension(740, 40));
        panx034x.setMaximumSize(new Dimension(740, 40));
        panx034x.setMinimumSize(new Dimension(740, 40));
        panx034x.add(Denumiri[52]);
        panx034x.add(Casute[52]);
        // Runs on every action event of Combo[12]. ALEGE or NU empties and locks the date; DA
        // unlocks it and puts back the loaded Data_deces, which is "" when the row had no date.
        ActionListener action2x = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                ItemSelectable is = (ItemSelectable) actionEvent.getSource();
                try {
                    if (selectedString(is).equals("ALEGE") || selectedString(is).equals("NU")) {
                        Casute[52].setEditable(false);
                        Casute[52].setText("");
                    } else {
                        Casute[52].setEditable(true);
                        Casute[52].setText(Data_deces);
                    }
                } catch (Exception e) {
                    System.err.println("Exception: " + e.getMessage());
                } //end of catch
            }
        };
        Combo[12].addActionListener(action2x);
        // Exclusion flag; like the deceased flag, DA is what makes its date and reason required on
        // save.
        Denumiri2[15] = new JLabel("Membrul este exclus:");
        Denumiri2[15].setSize(170, 30);
        Denumiri2[15].setLocation(10, 10);
        Combo[15] = new JComboBox();
        Combo[15].setSize(110, 30);
        Combo[15].setLocation(165, 10);
        Combo[15].addItem("ALEGE");
        Combo[15].addItem("DA");
        Combo[15].addItem("NU");
        JPanel panx0333x = new JPanel();
        panx0333x.setLayout(null);
        panx0333x.setPreferredSize(new Dimension(740, 40));
        panx0333x.setMaximumSize(new Dimension(740, 40));
        panx0333x.setMinimumSize(new Dimension(740, 40));
        panx0333x.add(Denumiri2[15]);
        panx0333x.add(Combo[15]);
        Denumiri[58] = new JLabel("Data excluderii (zz.ll.aaaa):");
        Denumiri[58].setSize(245, 30);
        Denumiri[58].setLocation(10, 10);
        Casute[58] = new JTextField(20);
        Casute[58].setSize(200, 30);
        Casute[58].setLocation(215, 10);
        Casute[58].setEditable(false);
        JPanel panx03333x = new JPanel();
        panx03333x.setLayout(null);
        panx03333x.setPreferredSize(new Dimension(740, 40));
        panx03333x.setMaximumSize(new Dimension(740, 40));
        panx03333x.setMinimumSize(new Dimension(740, 40));
        // The reason field is wider and follows Combo[15] together with the exclusion date.
        Denumiri[59] = new JLabel("Motivul excluderii:");
        Denumiri[59].setSize(245, 30);
        Denumiri[59].setLocation(10, 10);
        Casute[59] = new JTextField(20);
        Casute[59].setSize(440, 30);
        Casute[59].setLocation(145, 10);
        Casute[59].setEditable(false);
        panx03333x.add(Denumiri[59]);
        panx03333x.add(Casute[59]);

        // Column 65 null means not excluded; otherwise DA, with the date from column 65 and the
        // reason from column 66, which then must be non-null for toString.
        Object value22 = tabel.getValueAt(rind, 65);

        if (value22 == null) {
            Combo[15].setSelectedIndex(2);
        } else {

            Combo[15].setSelectedIndex(1);
            Casute[58].setEditable(true);
            Casute[59].setEditable(true);
            Data_excluderii = tabel.getValueAt(rind, 65).toString();
            Motivul_excluderii = tabel.getValueAt(rind, 66).toString();
            Casute[58].setText(Data_excluderii);
            Casute[59].setText(Motivul_excluderii);
        }
        JPanel panx0334x = new JPanel();
        panx0334x.setLayout(null);
        panx0334x.setPreferredSize(new Dimension(740, 40));
        panx0334x.setMaximumSize(new Dimension(740, 40));
        panx0334x.setMinimumSize(new Dimension(740, 40));
        panx0334x.add(Denumiri[58]);
        panx0334x.add(Casute[58]);
        // ALEGE or NU empties and locks both the exclusion date and reason; DA unlocks both and
        // puts back the loaded values.
        ActionListener action22x = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                ItemSelectable is = (ItemSelectable) actionEvent.getSource();
                try {
                    if (selectedString(is).equals("ALEGE") || selectedString(is).equals("NU")) {
                        Casute[58].setEditable(false);
                        Casute[58].setText("");
                        Casute[59].setEditable(false);
                        Casute[59].setText("");
                    } else {
                        Casute[58].setEditable(true);
                        Casute[58].setText(Data_excluderii);
                        Casute[59].setEditable(true);
                        Casute[59].setText(Motivul_excluderii);
                    }
                } catch (Exception e) {
                    System.err.println("Exception: " + e.getMessage());
                } //end of catch
            }
        };
        Combo[15].addActionListener(action22x);

        butonFotografie = new JButton("Adaugă o fotografie");
        butonFotografie.setSize(350, 30);
        butonFotografie.setLocation(20, 40);
        Sterge_poza = new JButton("Şterge fotografia");
        Sterge_poza.setSize(350, 30);
        Sterge_poza.setLocation(20, 40);
        // cale_Foto is emptied and then filled by Select_baza from the Fotografie column of the
        // person whose index is in column 72; with no stored photo it stays "", which decides
        // whether the photo buttons ask for confirmation.
        cale_Foto = "";
        Select_baza(tabel.getValueAt(rind, 72).toString(), nume_biserica);
        // With a stored photo it first asks for confirmation in framxx and only DA calls alege,
        // which replaces that photo; with none it goes straight to alege2, which only adds a
        // preview.
        butonFotografie.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!cale_Foto.equals("")) {
                    framxx = new JDialog();
                    framxx.setModalityType(Dialog.ModalityType.TOOLKIT_MODAL);
                    Container panePoza1 = framxx.getContentPane();
                    panePoza1.setLayout(new BorderLayout());
                    System.out.println("Calea pentru fotografie " + cale_Foto);
                    JPanel panx = new JPanel();
                    JPanel panx2 = new JPanel();
                    JLabel labelx = new JLabel("Sunteţi sigur(ă) că doriţi să ştergeţi poza curentă? Aceasta va fi ştearsă definitiv!");
                    panx.add(labelx);
                    JButton butonx1 = new JButton(" DA ");
                    JButton butonx2 = new JButton(" NU ");
                    panx2.add(butonx1);
                    panx2.add(butonx2);
                    JScrollPane scrollPanex = new JScrollPane(panx);
                    butonx1.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            alege();
                        }
                    });
                    butonx2.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            framxx.dispose();
                        }
                    });

                    panePoza1.add(scrollPanex, BorderLayout.CENTER);
                    panePoza1.add(panx2, BorderLayout.SOUTH);
                    framxx.setResizable(false);
                    framxx.pack();
                    // setSize after pack overrides the packed size with a fixed 595 by 110 window.
                    framxx.setLocation(500, 200);
                    framxx.setSize(595, 110);
                    framxx.setTitle("Selecţie poză!");
                    framxx.setVisible(true);
                } else {
                    alege2();
                }
            }
        });
        Font font = new Font("Serif", Font.BOLD, 14);
        // The banner asks for every field to be filled, even with a dash; on load a value of "-"
        // counts as empty and leaves the matching checkbox off.
        JLabel titlu = new JLabel("Se vor completa obligatoriu toate casuţele, chiar şi cu o singură liniuţă!");
        titlu.setForeground(Color.BLUE);
        titlu.setFont(font);
        titlu.setSize(600, 30);
        titlu.setLocation(25, 10);
        JPanel paneltitlu = new JPanel();
        paneltitlu.setLayout(null);
        paneltitlu.setPreferredSize(new Dimension(740, 40));
        paneltitlu.setMaximumSize(new Dimension(740, 40));
        paneltitlu.setMinimumSize(new Dimension(740, 40));
        paneltitlu.add(titlu);
        // Holds only the delete-photo button, placed between the name rows and the photo row.
        JPanel sterge_p = new JPanel();
        sterge_p.setLayout(null);
        sterge_p.setPreferredSize(new Dimension(640, 70));
        sterge_p.setMaximumSize(new Dimension(640, 70));
        sterge_p.setMinimumSize(new Dimension(640, 70));

        sterge_p.add(Sterge_poza);

        panx3 = new JPanel();
        panx3.setLayout(null);
        panx3.setPreferredSize(new Dimension(640, 100));
        panx3.setMaximumSize(new Dimension(640, 100));
        panx3.setMinimumSize(new Dimension(640, 100));
        panx3.add(butonFotografie);
        // Preview of a newly chosen file, empty until alege or alege2 replaces it.
        label = new JLabel("");
        label.setSize(140, 100);
        label.setLocation(390, 0);
        // Column 76 must hold an Icon or null; any other type fails this cast.
        Icon ic = (Icon) tabel.getValueAt(rind, 76);
        label2 = new JLabel(ic);
        label2.setSize(140, 100);
        label2.setLocation(390, 0);
        panx3.add(label);

        panx3.add(label2);

        // The remaining first-tab rows repeat one pattern: a fixed 740 by 40 panel with null
        // layout holding one label and one field from the arrays.
        panCasute[2] = new JPanel();
        panCasute[2].setLayout(null);
        panCasute[2].setPreferredSize(new Dimension(740, 40));
        panCasute[2].setMaximumSize(new Dimension(740, 40));
        panCasute[2].setMinimumSize(new Dimension(740, 40));
        panCasute[2].add(Denumiri[2]);
        panCasute[2].add(Casute[2]);

        panCasute[3] = new JPanel();
        panCasute[3].setLayout(null);
        panCasute[3].setPreferredSize(new Dimension(740, 40));
        panCasute[3].setMaximumSize(new Dimension(740, 40));
        panCasute[3].setMinimumSize(new Dimension(740, 40));
        panCasute[3].add(Denumiri[3]);
        panCasute[3].add(Casute[3]);

        panCasute[4] = new JPanel();
        panCasute[4].setLayout(null);
        panCasute[4].setPreferredSize(new Dimension(740, 40));
        panCasute[4].setMaximumSize(new Dimension(740, 40));
        panCasute[4].setMinimumSize(new Dimension(740, 40));
        panCasute[4].add(Denumiri[4]);
        panCasute[4].add(Casute[4]);

        panCasute[5] = new JPanel();
        panCasute[5].setLayout(null);
        panCasute[5].setPreferredSize(new Dimension(740, 40));
        panCasute[5].setMaximumSize(new Dimension(740, 40));
        panCasute[5].setMinimumSize(new Dimension(740, 40));
        panCasute[5].add(Denumiri[5]);
        panCasute[5].add(Casute[5]);

        panCasute[6] = new JPanel();
        panCasute[6].setLayout(null);
        panCasute[6].setPreferredSize(new Dimension(740, 40));
        panCasute[6].setMaximumSize(new Dimension(740, 40));
        panCasute[6].setMinimumSize(new Dimension(740, 40));
        panCasute[6].add(Denumiri[6]);
        panCasute[6].add(Casute[6]);

        // Row for the sex combo, Denumiri2[0] and Combo[0].
        JPanel panx10 = new JPanel();
        panx10.setLayout(null);
        panx10.setPreferredSize(new Dimension(740, 40));
        panx10.setMaximumSize(new Dimension(740, 40));
        panx10.setMinimumSize(new Dimension(740, 40));
        panx10.add(Denumiri2[0]);
        panx10.add(Combo[0]);
        panCasute[7] = new JPanel();
        panCasute[7].setLayout(null);
        panCasute[7].setPreferredSize(new Dimension(740, 40));
        panCasute[7].setMaximumSize(new Dimension(740, 40));
        panCasute[7].setMinimumSize(new Dimension(740, 40));
        panCasute[7].add(Denumiri[7]);
        panCasute[7].add(Casute[7]);

        panCasute[8] = new JPanel();
        panCasute[8].setLayout(null);
        panCasute[8].setPreferredSize(new Dimension(740, 40));
        panCasute[8].setMaximumSize(new Dimension(740, 40));
        panCasute[8].setMinimumSize(new Dimension(740, 40));
        panCasute[8].add(Denumiri[8]);
        panCasute[8].add(Casute[8]);

        panCasute[9] = new JPanel();
        panCasute[9].setLayout(null);
        panCasute[9].setPreferredSize(new Dimension(740, 40));
        panCasute[9].setMaximumSize(new Dimension(740, 40));
        panCasute[9].setMinimumSize(new Dimension(740, 40));
        panCasute[9].add(Denumiri[9]);
        panCasute[9].add(Casute[9]);

        panCasute[10] = new JPanel();
        panCasute[10].setLayout(null);
        panCasute[10].setPreferredSize(new Dimension(740, 40));
        panCasute[10].setMaximumSize(new Dimension(740, 40));
        panCasute[10].setMinimumSize(new Dimension(740, 40));
        panCasute[10].add(Denumiri[10]);
        panCasute[10].add(Casute[10]);

        panCasute[11] = new JPanel();
        panCasute[11].setLayout(null);
        panCasute[11].setPreferredSize(new Dimension(740, 40));
        panCasute[11].setMaximumSize(new Dimension(740, 40));
        panCasute[11].setMinimumSize(new Dimension(740, 40));
        panCasute[11].add(Denumiri[11]);
        panCasute[11].add(Casute[11]);

        JPanel panx16 = new JPanel();
        panx16.setLayout(null);
        panx16.setPreferredSize(new Dimension(740, 40));
        panx16.setMaximumSize(new Dimension(740, 40));
        panx16.setMinimumSize(new Dimension(740, 40));
        panx16.add(Denumiri[12]);
        panx16.add(Casute[12]);

        JPanel panx17 = new JPanel();
        panx17.setLayout(null);
        panx17.setPreferredSize(new Dimension(740, 40));
        panx17.setMaximumSize(new Dimension(740, 40));
        panx17.setMinimumSize(new Dimension(740, 40));
        panx17.add(Denumiri[13]);
        panx17.add(Casute[13]);

        JPanel panx18 = new JPanel();
        panx18.setLayout(null);
        panx18.setPreferredSize(new Dimension(740, 40));
        panx18.setMaximumSize(new Dimension(740, 40));
        panx18.setMinimumSize(new Dimension(740, 40));
        panx18.add(Denumiri[14]);
        panx18.add(Casute[14]);

        JPanel panx19 = new JPanel();
        panx19.setLayout(null);
        panx19.setPreferredSize(new Dimension(740, 40));
        panx19.setMaximumSize(new Dimension(740, 40));
        panx19.setMinimumSize(new Dimension(740, 40));
        panx19.add(Denumiri[15]);
        panx19.add(Casute[15]);

        JPanel panx20 = new JPanel();
        panx20.setLayout(null);
        panx20.setPreferredSize(new Dimension(740, 40));
        panx20.setMaximumSize(new Dimension(740, 40));
        panx20.setMinimumSize(new Dimension(740, 40));
        panx20.add(Denumiri[16]);
        panx20.add(Casute[16]);

        JPanel panx21 = new JPanel();
        panx21.setLayout(null);
        panx21.setPreferredSize(new Dimension(740, 40));
        panx21.setMaximumSize(new Dimension(740, 40));
        panx21.setMinimumSize(new Dimension(740, 40));
        panx21.add(Denumiri[17]);
        panx21.add(Casute[17]);

        JPanel panx22 = new JPanel();
        panx22.setLayout(null);
        panx22.setPreferredSize(new Dimension(740, 40));
        panx22.setMaximumSize(new Dimension(740, 40));
        panx22.setMinimumSize(new Dimension(740, 40));
        panx22.add(Denumiri[18]);
        panx22.add(Casute[18]);

        JPanel panx23 = new JPanel();
        panx23.setLayout(null);
        panx23.setPreferredSize(new Dimension(740, 40));
        panx23.setMaximumSize(new Dimension(740, 40));
        panx23.setMinimumSize(new Dimension(740, 40));
        panx23.add(Denumiri[19]);
        panx23.add(Casute[19]);

        JPanel panx24 = new JPanel();
        panx24.setLayout(null);
        panx24.setPreferredSize(new Dimension(740, 40));
        panx24.setMaximumSize(new Dimension(740, 40));
        panx24.setMinimumSize(new Dimension(740, 40));
        panx24.add(Denumiri[20]);
        panx24.add(Casute[20]);

        JPanel panx25 = new JPanel();
        panx25.setLayout(null);
        panx25.setPreferredSize(new Dimension(740, 40));
        panx25.setMaximumSize(new Dimension(740, 40));
        panx25.setMinimumSize(new Dimension(740, 40));
        panx25.add(Denumiri[21]);
        panx25.add(Casute[21]);

        // The surname and first-name fields are added here, after all rows were built;
        // panCasute[0] received its label earlier.
        panCasute[0].add(Casute[0]);
        panCasute[1].add(Denumiri[1]);
        panCasute[1].add(Casute[1]);

        JPanel panx5 = new JPanel();

        // The order of these add calls is the top-to-bottom order of the first tab.
        panel1.add(paneltitlu);
        panel1.add(panCasute[0]);
        panel1.add(panCasute[1]);
        panel1.add(sterge_p);
        panel1.add(panx3);
        panel1.add(panCasute[2]);
        panel1.add(panCasute[3]);
        panel1.add(panCasute[4]);
        panel1.add(panCasute[5]);
        panel1.add(panCasute[6]);
        panel1.add(panx10);
        panel1.add(panCasute[7]);
        panel1.add(panCasute[8]);
        panel1.add(panCasute[9]);
        panel1.add(panCasute[10]);
        panel1.add(panCasute[11]);
        panel1.add(panx16);
        panel1.add(panx17);
        panel1.add(panx18);
        panel1.add(panx19);
        panel1.add(panx20);
        panel1.add(panx21);
        panel1.add(panx22);
        panel1.add(panx23);
        panel1.add(panx24);
        panel1.add(panx25);
        panel1.add(panx033x);
        panel1.add(panx034x);
        panel1.add(panx0333x);
        panel1.add(panx0334x);
        panel1.add(panx03333x);

        numeFotografie = "";

        // Always drops the unsaved preview and numePoza first, even when no photo is stored; only
        // a stored photo leads to the confirmation dialog.
        Sterge_poza.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                numePoza = "";
                panx3.remove(label);

                label = new JLabel("");
                label.setSize(140, 100);
                label.setLocation(390, 0);

                panx3.add(label);

                panel1.repaint();
                if (!cale_Foto.equals("")) {

                    System.out.println("Calea pentru fotografie " + cale_Foto);
                    framxx = new JDialog();

                    framxx.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                    framxx.setTitle("Ştergeţi poza!");
                    JPanel panx = new JPanel();
                    JPanel panx2 = new JPanel();
                    JLabel labelx = new JLabel("Sunteţi sigur(ă) că doriţi să ştergeţi poza curentă? Aceasta va fi ştearsă definitiv!");
                    panx.add(labelx);
                    JButton butonx1 = new JButton(" DA ");
                    JButton butonx2 = new JButton(" NU ");
                    panx2.add(butonx1);
                    panx2.add(butonx2);
                    JScrollPane scrollPanex = new JScrollPane(panx);

                    butonx1.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // Clears the database path, then deletes the file, then updates this
                            // dialog and the caller's model: cell 76 of row Rind3 becomes null and
                            // that row shrinks to 20 pixels. A missing file makes forceDelete
                            // throw, which is ignored, so the database path is cleared either way.
                            numeFotografie = "";
                            Sterge_poza(index_Persoana, numeBiserica, cale_Foto);

                            File fisier_poza = new File(cale_Foto);
                            try {
                                FileUtils.forceDelete(fisier_poza);
                            } catch (IOException e2) {
                            }

                            cale_Foto = "";
                            panx3.remove(label2);
                            label2 = new JLabel("");
                            label2.setSize(140, 100);
                            label2.setLocation(390, 0);

                            modelx.setValueAt(null, Rind3, 76);
                            tabel.setRowHeight(Rind3, 20);
                            panx3.add(label2);
                            panel1.repaint();
                            framxx.dispose();
                        }
                    });

                    butonx2.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            framxx.dispose();

                        }
                    });
                    framxx.add(scrollPanex, BorderLayout.CENTER);
                    framxx.add(panx2, BorderLayout.SOUTH);
                    framxx.setResizable(false);

                    framxx.pack();
                    framxx.setLocation(500, 200);
                    framxx.setSize(595, 110);
                    framxx.setVisible(true);

                }
            }
        });

        // Rutina pentru colorarea casutelor de introducere
        Component[] components = panel1.getComponents();
        Component component92 = null;
        Component component210 = null;
        for (int ix = 0; ix < components.length; ix++) {
            component92 = components[ix].getComponentAt(new Point(0, 1));
            if (component92 instanceof JTextField) {
                component92.setForeground(Color.red);
            }
        }
        // Starts disabled; the Combo[11] listener and Cauta_index_Familie enable it when a spouse
        // is expected.
        selectSot = new JButton("Selectează soţ/soţie dintre membrii");
        selectSot.setSize(320, 30);
        selectSot.setLocation(20, 10);
        selectSot.setEnabled(false);
        JLabel sot_sotie = new JLabel("Soţ/Soţie:");
        sot_sotie.setSize(90, 30);
        sot_sotie.setLocation(350, 10);
        sot_sotie2 = new JLabel("");
        sot_sotie2.setSize(200, 30);
        sot_sotie2.setLocation(415, 10);
        JPanel panx011 = new JPanel();
        panx011.setLayout(null);
        panx011.setPreferredSize(new Dimension(740, 40));
        panx011.setMaximumSize(new Dimension(740, 40));
        panx011.setMinimumSize(new Dimension(740, 40));
        panx011.add(selectSot);
        panx011.add(sot_sotie);
        panx011.add(sot_sotie2);
        // Starts disabled and unchecked; the civil-status listener enables it together with the
        // other spouse controls.
        select_sot = new JCheckBox();
        select_sot.setSize(30, 20);
        select_sot.setLocation(10, 15);
        select_sot.setEnabled(false);
        // Spouse name field, locked until select_sot is checked or a family is found; the picker
        // fills it without unlocking the checkbox first.
        Denumiri[22] = new JLabel("Nume, prenume soţ/soţie:");
        Denumiri[22].setSize(350, 30);
        Denumiri[22].setLocation(45, 10);
        Casute[22] = new JTextField(20);
        Casute[22].setSize(200, 30);
        Casute[22].setLocation(365, 10);
        Casute[22].setEditable(false);
        JPanel panx012 = new JPanel();
        panx012.setLayout(null);
        panx012.setPreferredSize(new Dimension(740, 40));
        panx012.setMaximumSize(new Dimension(740, 40));
        panx012.setMinimumSize(new Dimension(740, 40));
        panx012.add(select_sot);
        panx012.add(Denumiri[22]);
        panx012.add(Casute[22]);
        // Civil and religious marriage dates, the spouse's faith and birth date all start locked;
        // they unlock with selectSot when the civil status calls for a spouse.
        Denumiri[23] = new JLabel("Data serviciului civil (zz.ll.aaaa):");
        Denumiri[23].setSize(300, 30);
        Denumiri[23].setLocation(10, 10);
        Casute[23] = new JTextField(20);
        Casute[23].setSize(200, 30);
        Casute[23].setLocation(245, 10);
        Casute[23].setEditable(false);
        JPanel panx013 = new JPanel();
        panx013.setLayout(null);
        panx013.setPreferredSize(new Dimension(740, 40));
        panx013.setMaximumSize(new Dimension(740, 40));
        panx013.setMinimumSize(new Dimension(740, 40));
        panx013.add(Denumiri[23]);
        panx013.add(Casute[23]);
        Denumiri[24] = new JLabel("Data serviciului religios (zz.ll.aaaa):");
        Denumiri[24].setSize(300, 30);
        Denumiri[24].setLocation(10, 10);
        Casute[24] = new JTextField(20);
        Casute[24].setSize(200, 30);
        Casute[24].setLocation(270, 10);
        Casute[24].setEditable(false);
        JPanel panx014 = new JPanel();
        panx014.setLayout(null);
        panx014.setPreferredSize(new Dimension(740, 40));
        panx014.setMaximumSize(new Dimension(740, 40));
        panx014.setMinimumSize(new Dimension(740, 40));
        panx014.add(Denumiri[24]);
        panx014.add(Casute[24]);
        // Civil-status options; the listener below treats every value except căsătorit(ă) as
        // having no spouse.
        Combo[11] = new JComboBox();
        Combo[11].setSize(150, 30);
        Combo[11].setLocation(105, 10);
        Combo[11].addItem("ALEGE");
        Combo[11].addItem("căsătorit(ă)");
        Combo[11].addItem("necăsătorit(ă)");
        Combo[11].addItem("divorţat(ă)");
        Combo[11].addItem("văduv(ă)");
        Denumiri2[11] = new JLabel("Starea civilă:");
        Denumiri2[11].setSize(120, 30);
        Denumiri2[11].setLocation(10, 10);
        JPanel panx010 = new JPanel();
        panx010.setLayout(null);
        panx010.setPreferredSize(new Dimension(740, 40));
        panx010.setMaximumSize(new Dimension(740, 40));
        panx010.setMinimumSize(new Dimension(740, 40));
        panx010.add(Denumiri2[11]);
        panx010.add(Combo[11]);
        // Blue message row at the top of the family tab, filled by Cauta_index_Familie.
        Membru_familie = new JLabel("");
        Membru_familie.setSize(400, 30);
        Membru_familie.setLocation(10, 10);
        Membru_familie.setForeground(Color.BLUE);
        membru_familie = new JPanel();
        membru_familie.setLayout(null);
        membru_familie.setPreferredSize(new Dimension(740, 40));
        membru_familie.setMaximumSize(new Dimension(740, 40));
        membru_familie.setMinimumSize(new Dimension(740, 40));
        membru_familie.add(Membru_familie);

        Denumiri[25] = new JLabel("Cultul religios al soţului/soţiei:");
        Denumiri[25].setSize(250, 30);
        Denumiri[25].setLocation(10, 10);
        Casute[25] = new JTextField(20);
        Casute[25].setSize(200, 30);
        Casute[25].setLocation(235, 10);
        Casute[25].setEditable(false);
        JPanel panx015 = new JPanel();
        panx015.setLayout(null);
        panx015.setPreferredSize(new Dimension(740, 40));
        panx015.setMaximumSize(new Dimension(740, 40));
        panx015.setMinimumSize(new Dimension(740, 40));
        panx015.add(Denumiri[25]);
        panx015.add(Casute[25]);
        Denumiri[26] = new JLabel("Data naşterii soţ/soţie (zz.ll.aaaa):");
        Denumiri[26].setSize(260, 30);
        Denumiri[26].setLocation(10, 10);
        Casute[26] = new JTextField(20);
        Casute[26].setSize(200, 30);
        Casute[26].setLocation(265, 10);
        Casute[26].setEditable(false);
        JPanel panx016 = new JPanel();
        panx016.setLayout(null);
        panx016.setPreferredSize(new Dimension(740, 40));
        panx016.setMaximumSize(new Dimension(740, 40));
        panx016.setMinimumSize(new Dimension(740, 40));
        panx016.add(Denumiri[26]);
        panx016.add(Casute[26]);
        // Spouse attendance combo, disabled until the status needs a spouse; while disabled it is
        // skipped by the ALEGE check on save.
        Denumiri2[1] = new JLabel("Soţul/soţia frecventează biserica:");
        Denumiri2[1].setSize(250, 30);
        Denumiri2[1].setLocation(10, 10);
        Combo[1] = new JComboBox();
        Combo[1].setSize(110, 30);
        Combo[1].setLocation(255, 10);
        Combo[1].addItem("ALEGE");
        Combo[1].addItem("DA");
        Combo[1].addItem("NU");
        Combo[1].setEnabled(false);
        JPanel panx017 = new JPanel();
        panx017.setLayout(null);
        panx017.setPreferredSize(new Dimension(740, 40));
        panx017.setMaximumSize(new Dimension(740, 40));
        panx017.setMinimumSize(new Dimension(740, 40));
        panx017.add(Denumiri2[1]);
        panx017.add(Combo[1]);
        // Checking the box clears the picked-spouse label so the typed name stands alone;
        // unchecking only locks the field and leaves its text.
        select_sot.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (select_sot.isSelected()) {
                    sot_sotie2.setText("");
                    Casute[22].setEditable(true);
                } else {
                    Casute[22].setEditable(false);
                }
            }
        });
        // First mirrors select_sot onto Casute[22]. Any value but căsătorit(ă) then clears and
        // locks every spouse field, unchecks select_sot, resets Combo[1] to ALEGE and clears the
        // family message; căsătorit(ă) unlocks them and, when a spouse name was loaded earlier,
        // refills them through Cauta_index_Familie.
        ActionListener actionxx1 = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                ItemSelectable is = (ItemSelectable) actionEvent.getSource();
                try {
                    if (select_sot.isSelected()) {
                        sot_sotie2.setText("");
                        Casute[22].setEditable(true);
                    } else {
                        Casute[22].setEditable(false);
                    }
                    if (selectedString(is).equals("ALEGE") || selectedString(is).equals("necăsătorit(ă)") || selectedString(is).equals("văduv(ă)") || selectedString(is).equals("divorţat(ă)")) {
                        Casute[23].setEditable(false);
                        Casute[23].setText("");
                        Denumiri[23].setForeground(Color.black);
                        selectSot.setEnabled(false);
                        Casute[24].setEditable(false);
                        Casute[24].setText("");
                        Denumiri[24].setForeground(Color.black);
                        Casute[22].setEditable(false);
                        Casute[22].setText("");
                        Denumiri[22].setForeground(Color.black);
                        select_sot.setSelected(false);
                        select_sot.setEnabled(false);
                        sot_sotie2.setText("");
                        Casute[25].setEditable(false);
                        Casute[25].setText("");
                        Denumiri[25].setForeground(Color.black);
                        Casute[26].setEditable(false);
                        Casute[26].setText("");
                        Denumiri[26].setForeground(Color.black);
                        Combo[1].setEnabled(false);
                        Combo[1].setSelectedIndex(0);
                        Denumiri2[1].setForeground(Color.black);
                        Membru_familie.setText("");
                        panel2.repaint();
                    } else {
                        Casute[23].setEditable(true);
                        selectSot.setEnabled(true);
                        select_sot.setEnabled(true);
                        Casute[24].setEditable(true);
                        Casute[25].setEditable(true);
                        Casute[26].setEditable(true);
                        Combo[1].setEnabled(true);
                        if (!Nume_pre.equals("")) {
                            Cauta_index_Familie(tabel2, Rind3);
                        }
                    }
                } catch (Exception e) {
                    System.err.println("Exception: " + e.getMessage());
                } //end of catch
            }
        };
        Combo[11].addActionListener(actionxx1);

        // Runs after actionxx1 is registered, so its setSelectedItem calls on Combo[11] fire that
        // listener and lock or unlock the spouse fields as a side effect; JComboBox fires an
        // action event even when the item already selected is chosen again.
        Cauta_index_Familie(tabel, rind);
        // Set again because rind may have been reset to 0 above; the listeners and the save read
        // Rind3 only after the dialog is shown.
        Rind3 = rind;
        panel2.add(membru_familie);
        panel2.add(panx010);
        panel2.add(panx011);
        panel2.add(panx012);
        panel2.add(panx013);
        panel2.add(panx014);
        panel2.add(panx015);
        panel2.add(panx016);
        panel2.add(panx017);
        // Occupation from column 67, read through the model; a value that is not in Oc leaves the
        // combo on its first item ALEGE, since a non-editable JComboBox ignores an item it does
        // not contain.
        Denumiri2[2] = new JLabel("Ocupaţie:");
        Denumiri2[2].setSize(70, 30);
        Denumiri2[2].setLocation(10, 10);
        Combo[2] = new JComboBox(Oc);
        Combo[2].setSize(170, 30);
        Combo[2].setLocation(85, 10);
        if (tabel.getModel().getValueAt(rind, 67) == null) {
            Combo[2].setSelectedItem("ALEGE");
        } else {
            Combo[2].setSelectedItem(tabel.getValueAt(rind, 67).toString());
        }
        JPanel panx018 = new JPanel();
        panx018.setLayout(null);
        panx018.setPreferredSize(new Dimension(740, 40));
        panx018.setMaximumSize(new Dimension(740, 40));
        panx018.setMinimumSize(new Dimension(740, 40));
        panx018.add(Denumiri2[2]);
        panx018.add(Combo[2]);
        // Work place from column 20; "-" means none and leaves the checkbox off and the field
        // locked.
        loc_munca = new JCheckBox();
        loc_munca.setSize(30, 20);
        loc_munca.setLocation(10, 15);
        Denumiri[27] = new JLabel("Locul de muncă:");
        Denumiri[27].setSize(140, 30);
        Denumiri[27].setLocation(40, 10);
        Casute[27] = new JTextField(20);
        Casute[27].setSize(200, 30);
        Casute[27].setLocation(160, 10);
        Casute[27].setEditable(false);
        JPanel panx019 = new JPanel();
        panx019.setLayout(null);
        panx019.setPreferredSize(new Dimension(740, 40));
        panx019.setMaximumSize(new Dimension(740, 40));
        panx019.setMinimumSize(new Dimension(740, 40));
        panx019.add(loc_munca);
        panx019.add(Denumiri[27]);
        panx019.add(Casute[27]);
        // Captured as a final local so the item listener can put the loaded value back when the
        // box is checked again.
        final String casute27 = tabel.getValueAt(rind, 20).toString();
        if (!casute27.equals("-")) {
            loc_munca.setSelected(true);
            Casute[27].setEditable(true);
            Casute[27].setText(casute27);
        }
        loc_munca.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (loc_munca.isSelected()) {
                    Casute[27].setText(casute27);
                    Casute[27].setEditable(true);
                } else {
                    Casute[27].setEditable(false);
                    Casute[27].setText("");
                }
            }
        });
        // Work schedule from column 48, same checkbox pattern.
        orar_munca = new JCheckBox();
        orar_munca.setSize(30, 20);
        orar_munca.setLocation(10, 15);
        Denumiri[28] = new JLabel("Orar de muncă (Schimb I, II, III, etc.):");
        Denumiri[28].setSize(260, 30);
        Denumiri[28].setLocation(40, 10);
        Casute[28] = new JTextField(20);
        Casute[28].setSize(200, 30);
        Casute[28].setLocation(300, 10);
        Casute[28].setEditable(false);
        JPanel panx020 = new JPanel();
        panx020.setLayout(null);
        panx020.setPreferredSize(new Dimension(740, 40));
        panx020.setMaximumSize(new Dimension(740, 40));
        panx020.setMinimumSize(new Dimension(740, 40));
        panx020.add(orar_munca);
        panx020.add(Denumiri[28]);
        panx020.add(Casute[28]);
        final String casute28 = tabel.getValueAt(rind, 48).toString();
        if (!casute28.equals("-")) {
            orar_munca.setSelected(true);
            Casute[28].setEditable(true);
            Casute[28].setText(casute28);
        }
        orar_munca.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (orar_munca.isSelected()) {
                    Casute[28].setEditable(true);
                    Casute[28].setText(casute28);
                } else {
                    Casute[28].setEditable(false);
                    Casute[28].setText("");
                }
            }
        });
        // Monthly income from column 36, same checkbox pattern.
        select_venit = new JCheckBox();
        select_venit.setSize(30, 20);
        select_venit.setLocation(10, 15);
        Denumiri[29] = new JLabel("Venit lunar:");
        Denumiri[29].setSize(140, 30);
        Denumiri[29].setLocation(40, 10);
        Casute[29] = new JTextField(20);
        Casute[29].setSize(200, 30);
        Casute[29].setLocation(130, 10);
        Casute[29].setEditable(false);
        JPanel panx021 = new JPanel();
        panx021.setLayout(null);
        panx021.setPreferredSize(new Dimension(740, 40));
        panx021.setMaximumSize(new Dimension(740, 40));
        panx021.setMinimumSize(new Dimension(740, 40));
        panx021.add(select_venit);
        panx021.add(Denumiri[29]);
        panx021.add(Casute[29]);
        final String casute29 = tabel.getValueAt(rind, 36).toString();
        if (!casute29.equals("-")) {
            select_venit.setSelected(true);
            Casute[29].setEditable(true);
            Casute[29].setText(casute29);
        }
        select_venit.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (select_venit.isSelected()) {
                    Casute[29].setEditable(true);
                    Casute[29].setText(casute29);
                } else {
                    Casute[29].setEditable(false);
                    Casute[29].setText("");
                }
            }
        });
        // Owned property from column 21, same checkbox pattern.
        prop_detinute = new JCheckBox();
        prop_detinute.setSize(30, 20);
        prop_detinute.setLocation(10, 15);
        Denumiri[30] = new JLabel("Proprietăţi deţinute:");
        Denumiri[30].setSize(150, 30);
        Denumiri[30].setLocation(40, 10);
        Casute[30] = new JTextField(20);
        Casute[30].setSize(200, 30);
        Casute[30].setLocation(190, 10);
        Casute[30].setEditable(false);
        JPanel panx022 = new JPanel();
        panx022.setLayout(null);
        panx022.setPreferredSize(new Dimension(740, 40));
        panx022.setMaximumSize(new Dimension(740, 40));
        panx022.setMinimumSize(new Dimension(740, 40));
        panx022.add(prop_detinute);
        panx022.add(Denumiri[30]);
        panx022.add(Casute[30]);
        final String casute30 = tabel.getValueAt(rind, 21).toString();
        if (!casute30.equals("-")) {
            prop_detinute.setSelected(true);
            Casute[30].setEditable(true);
            Casute[30].setText(casute30);
        }
        prop_detinute.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (prop_detinute.isSelected()) {
                    Casute[30].setEditable(true);
                    Casute[30].setText(casute30);
                } else {
                    Casute[30].setEditable(false);
                    Casute[30].setText("");
                }
            }
        });
        // Dwelling type from column 63 with the Loc list; an unknown value leaves ALEGE, which the
        // save reports as missing.
        Denumiri2[3] = new JLabel("Tipul locuinţei (în care locuieşte):");
        Denumiri2[3].setSize(240, 30);
        Denumiri2[3].setLocation(10, 10);
        Combo[3] = new JComboBox(Loc);
        Combo[3].setSize(170, 30);
        Combo[3].setLocation(250, 10);
        if (tabel.getModel().getValueAt(rind, 63) == null) {
            Combo[3].setSelectedItem("ALEGE");
        } else {
            Combo[3].setSelectedItem(tabel.getValueAt(rind, 63).toString());

        }
        JPanel panx023 = new JPanel();
        panx023.setLayout(null);
        panx023.setPreferredSize(new Dimension(740, 40));
        panx023.setMaximumSize(new Dimension(740, 40));
        panx023.setMinimumSize(new Dimension(740, 40));
        panx023.add(Denumiri2[3]);
        panx023.add(Combo[3]);
        // The order of these add calls is the order of the third tab.
        panel3.add(panx018);
        panel3.add(panx019);
        panel3.add(panx020);
        panel3.add(panx021);
        panel3.add(panx022);
        panel3.add(panx023);
        // Financial state from column 9; it has no checkbox, so it is always editable and
        // therefore always required on save.
        Denumiri[31] = new JLabel("Starea Financiară:");
        Denumiri[31].setSize(145, 30);
        Denumiri[31].setLocation(10, 10);
        Casute[31] = new JTextField(20);
        Casute[31].setSize(200, 30);
        Casute[31].setLocation(145, 10);
        Casute[31].setText(tabel.getValueAt(rind, 9).toString());
        JPanel panx024 = new JPanel();
        panx024.setLayout(null);
        panx024.setPreferredSize(new Dimension(740, 40));
        panx024.setMaximumSize(new Dimension(740, 40));
        panx024.setMinimumSize(new Dimension(740, 40));
        panx024.add(Denumiri[31]);
        panx024.add(Casute[31]);
        // Unsaved first-degree relatives from column 17, same checkbox pattern.
        rude_nemantuite = new JCheckBox();
        rude_nemantuite.setSize(30, 20);
        rude_nemantuite.setLocation(10, 15);
        Denumiri[32] = new JLabel("Rude de gradul I nemântuite:");
        Denumiri[32].setSize(210, 30);
        Denumiri[32].setLocation(40, 10);
        Casute[32] = new JTextField(20);
        Casute[32].setSize(200, 30);
        Casute[32].setLocation(255, 10);
        Casute[32].setEditable(false);
        JPanel panx025 = new JPanel();
        panx025.setLayout(null);
        panx025.setPreferredSize(new Dimension(740, 40));
        panx025.setMaximumSize(new Dimension(740, 40));
        panx025.setMinimumSize(new Dimension(740, 40));
        panx025.add(rude_nemantuite);
        panx025.add(Denumiri[32]);
        panx025.add(Casute[32]);
        final String casute32 = tabel.getValueAt(rind, 17).toString();
        if (!casute32.equals("-")) {
            rude_nemantuite.setSelected(true);
            Casute[32].setEditable(true);
            Casute[32].setText(casute32);
        }
        rude_nemantuite.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (rude_nemantuite.isSelected()) {
                    Casute[32].setEditable(true);
                    Casute[32].setText(casute32);
                } else {
                    Casute[32].setEditable(false);
                    Casute[32].setText("");
                }
            }
        });
        // Car owner from column 18; the value must equal NU or DA exactly, or the combo stays on
        // ALEGE.
        Denumiri2[4] = new JLabel("Posesor autoturism:");
        Denumiri2[4].setSize(150, 30);
        Denumiri2[4].setLocation(10, 10);
        Combo[4] = new JComboBox();
        Combo[4].setSize(110, 30);
        Combo[4].setLocation(165, 10);
        Combo[4].addItem("ALEGE");
        Combo[4].addItem("NU");
        Combo[4].addItem("DA");
        Combo[4].setSelectedItem(tabel.getValueAt(rind, 18).toString());
        JPanel panx026 = new JPanel();
        panx026.setLayout(null);
        panx026.setPreferredSize(new Dimension(740, 40));
        panx026.setMaximumSize(new Dimension(740, 40));
        panx026.setMinimumSize(new Dimension(740, 40));
        panx026.add(Denumiri2[4]);
        panx026.add(Combo[4]);
        // Car type from column 19, unlocked only while Combo[4] is DA.
        Denumiri[33] = new JLabel("Tipul autoturismului:");
        Denumiri[33].setSize(150, 30);
        Denumiri[33].setLocation(10, 10);
        Casute[33] = new JTextField(20);
        Casute[33].setSize(200, 30);
        Casute[33].setLocation(165, 10);
        Casute[33].setEditable(false);
        final String casute33 = tabel.getValueAt(rind, 19).toString();
        JPanel panx027 = new JPanel();
        panx027.setLayout(null);
        panx027.setPreferredSize(new Dimension(740, 40));
        panx027.setMaximumSize(new Dimension(740, 40));
        panx027.setMinimumSize(new Dimension(740, 40));
        panx027.add(Denumiri[33]);
        panx027.add(Casute[33]);
        // Licence number from column 25; its checkbox starts disabled and becomes usable only with
        // a non-dash value or when Combo[4] is DA.
        auto1 = new JCheckBox();
        auto1.setSize(30, 20);
        auto1.setLocation(10, 15);
        auto1.setEnabled(false);
        Denumiri[34] = new JLabel("Numărul permisului auto:");
        Denumiri[34].setSize(190, 30);
        Denumiri[34].setLocation(40, 10);
        Casute[34] = new JTextField(20);
        Casute[34].setSize(200, 30);
        Casute[34].setLocation(225, 10);
        Casute[34].setEditable(false);
        final String casute34 = tabel.getValueAt(rind, 25).toString();
        JPanel panx028 = new JPanel();
        panx028.setLayout(null);
        panx028.setPreferredSize(new Dimension(740, 40));
        panx028.setMaximumSize(new Dimension(740, 40));
        panx028.setMinimumSize(new Dimension(740, 40));
        panx028.add(auto1);
        panx028.add(Denumiri[34]);
        panx028.add(Casute[34]);
        if (!casute34.equals("-")) {
            auto1.setSelected(true);
            auto1.setEnabled(true);
            Casute[34].setEditable(true);
            Casute[34].setText(casute34);
        }
        auto1.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (auto1.isSelected()) {
                    Casute[34].setEditable(true);
                    Casute[34].setText(casute34);
                } else {
                    Casute[34].setEditable(false);
                    Casute[34].setText("");
                }
            }
        });
        // Licence series from column 26, same rules as the licence number.
        auto2 = new JCheckBox();
        auto2.setSize(30, 20);
        auto2.setLocation(10, 15);
        auto2.setEnabled(false);
        Denumiri[35] = new JLabel("Seria permisului auto:");
        Denumiri[35].setSize(190, 30);
        Denumiri[35].setLocation(40, 10);
        Casute[35] = new JTextField(20);
        Casute[35].setSize(200, 30);
        Casute[35].setLocation(205, 10);
        Casute[35].setEditable(false);
        final String casute35 = tabel.getValueAt(rind, 26).toString();
        JPanel panx029 = new JPanel();
        panx029.setLayout(null);
        panx029.setPreferredSize(new Dimension(740, 40));
        panx029.setMaximumSize(new Dimension(740, 40));
        panx029.setMinimumSize(new Dimension(740, 40));
        panx029.add(auto2);
        panx029.add(Denumiri[35]);
        panx029.add(Casute[35]);
        if (!casute35.equals("-")) {
            auto2.setSelected(true);
            auto2.setEnabled(true);
            Casute[35].setEditable(true);
            Casute[35].setText(casute35);
        }
        auto2.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (auto2.isSelected()) {
                    Casute[35].setEditable(true);
                    Casute[35].setText(casute35);
                } else {
                    Casute[35].setEditable(false);
                    Casute[35].setText("");
                }
            }
        });
        // Initial car state: DA unlocks the type and enables both licence checkboxes, whose
        // checked state was already set from columns 25 and 26.
        if (Combo[4].getSelectedItem().equals("DA")) {
            Casute[33].setEditable(true);
            Casute[33].setText(casute33);
            auto1.setEnabled(true);
            auto2.setEnabled(true);
        }

        // ALEGE or NU empties and locks the three car fields and unchecks and disables both
        // licence boxes; DA restores the type and re-checks each licence box whose loaded value is
        // not "-".
        ActionListener action1 = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                ItemSelectable is = (ItemSelectable) actionEvent.getSource();
                try {
                    if (selectedString(is).equals("ALEGE") || selectedString(is).equals("NU")) {
                        Casute[33].setEditable(false);
                        Casute[34].setEditable(false);
                        Casute[35].setEditable(false);
                        Casute[33].setText("");
                        Casute[34].setText("");
                        Casute[35].setText("");
                        auto1.setSelected(false);
                        auto2.setSelected(false);
                        auto1.setEnabled(false);
                        auto2.setEnabled(false);
                    } else {
                        Casute[33].setEditable(true);
                        Casute[33].setText(casute33);
                        auto1.setEnabled(true);
                        auto2.setEnabled(true);
                        if (!casute35.equals("-")) {
                            auto2.setSelected(true);
                            auto2.setEnabled(true);
                            Casute[35].setEditable(true);
                            Casute[35].setText(casute35);
                        }
                        if (!casute34.equals("-")) {
                            auto1.setSelected(true);
                            auto1.setEnabled(true);
                            Casute[34].setEditable(true);
                            Casute[34].setText(casute34);
                        }
                    }
                } catch (Exception e) {
                    System.err.println("Exception: " + e.getMessage());
                } // end of catch
            }
        };

        Combo[4].addActionListener(action1);

        // Email from column 22, same checkbox pattern.
        email = new JCheckBox();
        email.setSize(30, 20);
        email.setLocation(10, 15);
        Denumiri[36] = new JLabel("Email:");
        Denumiri[36].setSize(50, 30);
        Denumiri[36].setLocation(40, 10);
        Casute[36] = new JTextField(20);
        Casute[36].setSize(200, 30);
        Casute[36].setLocation(85, 10);
        Casute[36].setEditable(false);
        final String casute36 = tabel.getValueAt(rind, 22).toString();
        JPanel panx030 = new JPanel();
        panx030.setLayout(null);
        panx030.setPreferredSize(new Dimension(740, 40));
        panx030.setMaximumSize(new Dimension(740, 40));
        panx030.setMinimumSize(new Dimension(740, 40));
        panx030.add(email);
        panx030.add(Denumiri[36]);
        panx030.add(Casute[36]);
        if (!casute36.equals("-")) {
            email.setSelected(true);
            Casute[36].setEditable(true);
            Casute[36].setText(casute36);
        }
        email.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (email.isSelected()) {
                    Casute[36].setEditable(true);
                    Casute[36].setText(casute36);
                } else {
                    Casute[36].setEditable(false);
                    Casute[36].setText("");
                }
            }
        });
        // Other known trades from column 23, same checkbox pattern.
        alte_meserii = new JCheckBox();
        alte_meserii.setSize(30, 20);
        alte_meserii.setLocation(10, 15);
        Denumiri[37] = new JLabel("Alte meserii cunoscute:");
        Denumiri[37].setSize(170, 30);
        Denumiri[37].setLocation(40, 10);
        Casute[37] = new JTextField(20);
        Casute[37].setSize(200, 30);
        Casute[37].setLocation(210, 10);
        Casute[37].setEditable(false);
        final String casute37 = tabel.getValueAt(rind, 23).toString();
        JPanel panx031 = new JPanel();
        panx031.setLayout(null);
        panx031.setPreferredSize(new Dimension(740, 40));
        panx031.setMaximumSize(new Dimension(740, 40));
        panx031.setMinimumSize(new Dimension(740, 40));
        panx031.add(alte_meserii);
        panx031.add(Denumiri[37]);
        panx031.add(Casute[37]);

        if (!casute37.equals("-")) {
            alte_meserii.setSelected(true);
            Casute[37].setEditable(true);
            Casute[37].setText(casute37);
        }
        alte_meserii.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (alte_meserii.isSelected()) {
                    Casute[37].setEditable(true);
                    Casute[37].setText(casute37);
                } else {
                    Casute[37].setEditable(false);
                    Casute[37].setText("");
                }
            }
        });
        // Known foreign languages from column 24, same checkbox pattern.
        limbi_straine = new JCheckBox();
        limbi_straine.setSize(30, 20);
        limbi_straine.setLocation(10, 15);
        Denumiri[38] = new JLabel("Limbi străine cunoscute:");
        Denumiri[38].setSize(180, 30);
        Denumiri[38].setLocation(40, 10);
        Casute[38] = new JTextField(20);
        Casute[38].setSize(200, 30);
        Casute[38].setLocation(220, 10);
        Casute[38].setEditable(false);
        final String casute38 = tabel.getValueAt(rind, 24).toString();
        JPanel panx032 = new JPanel();
        panx032.setLayout(null);
        panx032.setPreferredSize(new Dimension(740, 40));
        panx032.setMaximumSize(new Dimension(740, 40));
        panx032.setMinimumSize(new Dimension(740, 40));
        panx032.add(limbi_straine);
        panx032.add(Denumiri[38]);
        panx032.add(Casute[38]);
        if (!casute38.equals("-")) {
            limbi_straine.setSelected(true);
            Casute[38].setEditable(true);
            Casute[38].setText(casute38);
        }
        limbi_straine.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (limbi_straine.isSelected()) {
                    Casute[38].setEditable(true);
                    Casute[38].setText(casute38);
                } else {
                    Casute[38].setEditable(false);
                    Casute[38].setText("");
                }
            }
        });
        // Blessing answer from column 37; values must equal DA or NU exactly.
        Denumiri2[5] = new JLabel("Adus la binecuvântare:");
        Denumiri2[5].setSize(170, 30);
        Denumiri2[5].setLocation(10, 10);
        Combo[5] = new JComboBox();
        Combo[5].setSize(110, 30);
        Combo[5].setLocation(175, 10);
        Combo[5].addItem("ALEGE");
        Combo[5].addItem("DA");
        Combo[5].addItem("NU");
        Combo[5].setSelectedItem(tabel.getValueAt(rind, 37).toString());
        JPanel panx033 = new JPanel();
        panx033.setLayout(null);
        panx033.setPreferredSize(new Dimension(740, 40));
        panx033.setMaximumSize(new Dimension(740, 40));
        panx033.setMinimumSize(new Dimension(740, 40));
        panx033.add(Denumiri2[5]);
        panx033.add(Combo[5]);
        adus = new JCheckBox();
        adus.setSize(30, 20);
        adus.setLocation(10, 15);
        adus.setEnabled(false);
        Denumiri[39] = new JLabel("Data binecuvântării (zz.ll.aaaa):");
        Denumiri[39].setSize(245, 30);
        Denumiri[39].setLocation(40, 10);
        Casute[39] = new JTextField(20);
        Casute[39].setSize(200, 30);
        Casute[39].setLocation(275, 10);
        Casute[39].setEditable(false);
        casute39 = "";
        // Blessing date from column 38, possibly null.
        Object value2 = tabel.getValueAt(rind, 38);
        JPanel panx034 = new JPanel();
        panx034.setLayout(null);
        panx034.setPreferredSize(new Dimension(740, 40));
        panx034.setMaximumSize(new Dimension(740, 40));
        panx034.setMinimumSize(new Dimension(740, 40));
        panx034.add(adus);
        panx034.add(Denumiri[39]);
        panx034.add(Casute[39]);

        // The date shows only when the combo is DA and column 38 is neither null nor ""; casute39
        // keeps it for the listeners.
        if (Combo[5].getSelectedItem().equals("DA") && value2 != null) {
            casute39 = tabel.getValueAt(rind, 38).toString();
            if (!casute39.equals("")) {
                adus.setSelected(true);
                adus.setEnabled(true);
                Casute[39].setEditable(true);
                Casute[39].setText(tabel.getValueAt(rind, 38).toString());
            }
        }
        // Under DA it only enables adus, unless a date was loaded, in which case it also checks it
        // and restores the date; without a loaded date the user has to check adus before typing.
        ActionListener action2 = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                ItemSelectable is = (ItemSelectable) actionEvent.getSource();
                try {
                    if (selectedString(is).equals("ALEGE") || selectedString(is).equals("NU")) {
                        Casute[39].setEditable(false);
                        Casute[39].setText("");
                        adus.setSelected(false);
                        adus.setEnabled(false);
                    } else {
                        adus.setEnabled(true);

                        if (!casute39.equals("")) {
                            adus.setSelected(true);
                            adus.setEnabled(true);
                            Casute[39].setEditable(true);
                            Casute[39].setText(casute39);
                        }
                    }
                } catch (Exception e) {
                    System.err.println("Exception: " + e.getMessage());
                } //end of catch
            }
        };
        // Checked makes the blessing date editable with the loaded value; unchecked empties and
        // locks it.
        adus.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {

                if (adus.isSelected()) {
                    Casute[39].setEditable(true);
                    Casute[39].setText(casute39);
                } else {
                    Casute[39].setEditable(false);
                    Casute[39].setText("");
                }
            }
        });
        Combo[5].addActionListener(action2);
        // Transferred-in answer from column 39.
        Denumiri2[6] = new JLabel("Transferat(ă) în biserică:");
        Denumiri2[6].setSize(200, 30);
        Denumiri2[6].setLocation(10, 10);
        Combo[6] = new JComboBox();
        Combo[6].setSize(110, 30);
        Combo[6].setLocation(190, 10);
        Combo[6].addItem("ALEGE");
        Combo[6].addItem("DA");
        Combo[6].addItem("NU");
        Combo[6].setSelectedItem(tabel.getValueAt(rind, 39).toString());
        JPanel panx035 = new JPanel();
        panx035.setLayout(null);
        panx035.setPreferredSize(new Dimension(740, 40));
        panx035.setMaximumSize(new Dimension(740, 40));
        panx035.setMinimumSize(new Dimension(740, 40));
        panx035.add(Denumiri2[6]);
        panx035.add(Combo[6]);
        Denumiri[40] = new JLabel("Data transferării în biserică (zz.ll.aaaa):");
        Denumiri[40].setSize(345, 30);
        Denumiri[40].setLocation(10, 10);
        Casute[40] = new JTextField(20);
        Casute[40].setSize(200, 30);
        Casute[40].setLocation(300, 10);
        Casute[40].setEditable(false);
        casute40 = "";
        Object value3 = tabel.getValueAt(rind, 40);
        JPanel panx036 = new JPanel();
        panx036.setLayout(null);
        panx036.setPreferredSize(new Dimension(740, 40));
        panx036.setMaximumSize(new Dimension(740, 40));
        panx036.setMinimumSize(new Dimension(740, 40));
        panx036.add(Denumiri[40]);
        panx036.add(Casute[40]);
        // Under DA the transfer date is editable even when column 40 is null, so the save then
        // requires it to be typed.
        if (Combo[6].getSelectedItem().equals("DA")) {
            Casute[40].setEditable(true);
            if (value3 != null) {
                Casute[40].setText(tabel.getValueAt(rind, 40).toString());
                casute40 = tabel.getValueAt(rind, 40).toString();
            }
        }
        // ALEGE or NU empties and locks the transfer-in date; DA unlocks it and restores casute40.
        ActionListener action3 = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                ItemSelectable is = (ItemSelectable) actionEvent.getSource();
                try {
                    if (selectedString(is).equals("ALEGE") || selectedString(is).equals("NU")) {
                        Casute[40].setEditable(false);
                        Casute[40].setText("");
                    } else {
                        Casute[40].setEditable(true);
                        Casute[40].setText(casute40);
                    }
                } catch (Exception e) {
                    System.err.println("Exception: " + e.getMessage());
                } //end of catch
            }
        };
        Combo[6].addActionListener(action3);

        Combo[5].addActionListener(action2);

        // Transferred-out answer; it has no column of its own and is derived from the details
        // column 41 further down.
        Denumiri2[13] = new JLabel("Transferat(ă) din biserică:");
        Denumiri2[13].setSize(200, 30);
        Denumiri2[13].setLocation(10, 10);
        Combo[13] = new JComboBox();
        Combo[13].setSize(110, 30);
        Combo[13].setLocation(200, 10);
        Combo[13].addItem("ALEGE");
        Combo[13].addItem("DA");
        Combo[13].addItem("NU");

        JPanel panx035x = new JPanel();
        panx035x.setLayout(null);
        panx035x.setPreferredSize(new Dimension(740, 40));
        panx035x.setMaximumSize(new Dimension(740, 40));
        panx035x.setMinimumSize(new Dimension(740, 40));
        panx035x.add(Denumiri2[13]);
        panx035x.add(Combo[13]);
        Denumiri[53] = new JLabel("Data transferării din biserică (zz.ll.aaaa):");
        Denumiri[53].setSize(345, 30);
        Denumiri[53].setLocation(10, 10);
        Casute[53] = new JTextField(20);
        Casute[53].setSize(200, 30);
        Casute[53].setLocation(310, 10);
        Casute[53].setEditable(false);
        casute53 = "";
        // Transfer-out date from column 42, possibly null.
        Object value4 = tabel.getValueAt(rind, 42);
        JPanel panx036x = new JPanel();
        panx036x.setLayout(null);
        panx036x.setPreferredSize(new Dimension(740, 40));
        panx036x.setMaximumSize(new Dimension(740, 40));
        panx036x.setMinimumSize(new Dimension(740, 40));
        panx036x.add(Denumiri[53]);
        panx036x.add(Casute[53]);
        Denumiri[54] = new JLabel("Transfer din biserică detalii:");
        Denumiri[54].setSize(345, 30);
        Denumiri[54].setLocation(10, 10);
        Casute[54] = new JTextField(20);
        Casute[54].setSize(300, 30);
        Casute[54].setLocation(215, 10);
        Casute[54].setEditable(false);
        final String casute54 = tabel.getValueAt(rind, 41).toString();

        if (Combo[13].getSelectedItem().equals("DA")) {
            Casute[53].setEditable(true);
            Casute[54].setEditable(true);
            if (value4 != null) {
                Casute[53].setText(tabel.getValueAt(rind, 42).toString());
                casute53 = tabel.getValueAt(rind, 42).toString();
                Casute[54].setText(tabel.getValueAt(rind, 41).toString());
            }
        }
        // The combo becomes DA when column 41 is non-empty and NU otherwise; the block after this
        // selection unlocks both transfer-out fields and loads them.
        if (!casute54.equals("")) {
            Combo[13].setSelectedItem("DA");
        } else {
            Combo[13].setSelectedItem("NU");
        }
        JPanel panx036xx = new JPanel();
        panx036xx.setLayout(null);
        panx036xx.setPreferredSize(new Dimension(740, 40));
        panx036xx.setMaximumSize(new Dimension(740, 40));
        panx036xx.setMinimumSize(new Dimension(740, 40));
        panx036xx.add(Denumiri[54]);
        panx036xx.add(Casute[54]);
        if (Combo[13].getSelectedItem().equals("DA")) {
            Casute[53].setEditable(true);
            Casute[54].setEditable(true);
            Casute[54].setText(casute54);
            if (value4 != null) {
                Casute[53].setText(tabel.getValueAt(rind, 42).toString());
                casute53 = tabel.getValueAt(rind, 42).toString();
            }
        }
        // ALEGE or NU empties and locks the transfer-out date and details; DA unlocks both and
        // restores the loaded values.
        ActionListener action3x = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                ItemSelectable is = (ItemSelectable) actionEvent.getSource();
                try {
                    if (selectedString(is).equals("ALEGE") || selectedString(is).equals("NU")) {
                        Casute[53].setEditable(false);
                        Casute[53].setText("");
                        Casute[54].setEditable(false);
                        Casute[54].setText("");
                    } else {
                        Casute[53].setEditable(true);
                        Casute[54].setEditable(true);
                        Casute[53].setText(casute53);
                        Casute[54].setText(casute54);
                    }
                } catch (Exception e) {
                    System.err.println("Exception: " + e.getMessage());
                } //end of catch
            }
        };
        Combo[13].addActionListener(action3x);
        // Temporary leave: date from column 44, details from 45, address from 43, each behind its
        // own checkbox.
        Denumiri2[14] = new JLabel("Plecat(ă) temporar din biserică:");
        Denumiri2[14].setSize(230, 30);
        Denumiri2[14].setLocation(10, 10);
        Combo[14] = new JComboBox();
        Combo[14].setSize(110, 30);
        Combo[14].setLocation(240, 10);
        Combo[14].addItem("ALEGE");
        Combo[14].addItem("DA");
        Combo[14].addItem("NU");
        JPanel panx035xm = new JPanel();
        panx035xm.setLayout(null);
        panx035xm.setPreferredSize(new Dimension(740, 40));
        panx035xm.setMaximumSize(new Dimension(740, 40));
        panx035xm.setMinimumSize(new Dimension(740, 40));
        panx035xm.add(Denumiri2[14]);
        panx035xm.add(Combo[14]);
        temporar1 = new JCheckBox();
        temporar1.setSize(30, 20);
        temporar1.setLocation(10, 15);
        temporar1.setEnabled(false);
        Denumiri[55] = new JLabel("Data plecării temporare din biserică (zz.ll.aaaa):");
        Denumiri[55].setSize(345, 30);
        Denumiri[55].setLocation(40, 10);
        Casute[55] = new JTextField(20);
        Casute[55].setSize(200, 30);
        Casute[55].setLocation(390, 10);
        Casute[55].setEditable(false);
        casute55 = "";
        Object value5 = tabel.getValueAt(rind, 44);

        JPanel panx036xm = new JPanel();
        panx036xm.setLayout(null);
        panx036xm.setPreferredSize(new Dimension(740, 40));
        panx036xm.setMaximumSize(new Dimension(740, 40));
        panx036xm.setMinimumSize(new Dimension(740, 40));
        panx036xm.add(temporar1);
        panx036xm.add(Denumiri[55]);
        panx036xm.add(Casute[55]);

        temporar2 = new JCheckBox();
        temporar2.setSize(30, 20);
        temporar2.setLocation(10, 15);
        temporar2.setEnabled(false);
        Denumiri[56] = new JLabel("Plecare temporară din biserică detalii:");
        Denumiri[56].setSize(345, 30);
        Denumiri[56].setLocation(40, 10);
        Casute[56] = new JTextField(20);
        Casute[56].setSize(300, 30);
        Casute[56].setLocation(313, 10);
        Casute[56].setEditable(false);
        final String casute56 = tabel.getValueAt(rind, 45).toString();
        JPanel panx036xxm = new JPanel();
        panx036xxm.setLayout(null);
        panx036xxm.setPreferredSize(new Dimension(740, 40));
        panx036xxm.setMaximumSize(new Dimension(740, 40));
        panx036xxm.setMinimumSize(new Dimension(740, 40));
        panx036xxm.add(temporar2);
        panx036xxm.add(Denumiri[56]);
        panx036xxm.add(Casute[56]);

        temporar3 = new JCheckBox();
        temporar3.setSize(30, 20);
        temporar3.setLocation(10, 15);
        temporar3.setEnabled(false);
        Denumiri[57] = new JLabel("Plecare temporară din biserică adresa:");
        Denumiri[57].setSize(345, 30);
        Denumiri[57].setLocation(40, 10);
        Casute[57] = new JTextField(20);
        Casute[57].setSize(300, 30);
        Casute[57].setLocation(327, 10);
        Casute[57].setEditable(false);
        final String casute57 = tabel.getValueAt(rind, 43).toString();
        JPanel panx037xxm = new JPanel();
        panx037xxm.setLayout(null);
        panx037xxm.setPreferredSize(new Dimension(740, 40));
        panx037xxm.setMaximumSize(new Dimension(740, 40));
        panx037xxm.setMinimumSize(new Dimension(740, 40));
        panx037xxm.add(temporar3);
        panx037xxm.add(Denumiri[57]);
        panx037xxm.add(Casute[57]);

        // NU only when address and details are "-" and the date is null; any one of them present
        // makes it DA and enables the three checkboxes.
        if (casute57.equals("-") && value5 == null && casute56.equals("-")) {
            Combo[14].setSelectedItem("NU");
        } else {
            Combo[14].setSelectedItem("DA");
            temporar1.setEnabled(true);
            temporar2.setEnabled(true);
            temporar3.setEnabled(true);
        }

        // Under DA each part that has a loaded value gets its box checked and its field filled;
        // parts without a value stay unchecked but usable.
        if (Combo[14].getSelectedItem().equals("DA")) {
            if (value5 != null) {
                casute55 = tabel.getValueAt(rind, 44).toString();
                if (!casute55.equals("")) {
                    temporar1.setSelected(true);
                    temporar1.setEnabled(true);
                    Casute[55].setEditable(true);
                    Casute[55].setText(tabel.getValueAt(rind, 44).toString());
                }
            }
            if (!casute56.equals("-")) {
                temporar2.setSelected(true);
                temporar2.setEnabled(true);
                Casute[56].setEditable(true);
                Casute[56].setText(casute56);
            }
            if (!casute57.equals("-")) {
                temporar3.setSelected(true);
                temporar3.setEnabled(true);
                Casute[57].setEditable(true);
                Casute[57].setText(casute57);
            }
        }

        // The positive case comes first: anything other than ALEGE or NU enables the three boxes
        // and checks and fills those with loaded values; otherwise all three are cleared,
        // unchecked and disabled.
        ActionListener action3xm = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                ItemSelectable is = (ItemSelectable) actionEvent.getSource();
                try {
                    if (!selectedString(is).equals("ALEGE") && !selectedString(is).equals("NU")) {
                        temporar1.setEnabled(true);
                        temporar2.setEnabled(true);
                        temporar3.setEnabled(true);
                        if (!casute55.equals("")) {
                            temporar1.setSelected(true);
                            temporar1.setEnabled(true);
                            Casute[55].setEditable(true);
                            Casute[55].setText(casute55);
                        }
                        if (!casute56.equals("-")) {
                            temporar2.setSelected(true);
                            temporar2.setEnabled(true);
                            Casute[56].setEditable(true);
                            Casute[56].setText(casute56);
                        }
                        if (!casute57.equals("-")) {
                            temporar3.setSelected(true);
                            temporar3.setEnabled(true);
                            Casute[57].setEditable(true);
                            Casute[57].setText(casute57);
                        }
                    } else {
                        Casute[55].setEditable(false);
                        Casute[55].setText("");
                        temporar1.setSelected(false);
                        temporar1.setEnabled(false);
                        temporar2.setSelected(false);
                        temporar2.setEnabled(false);
                        temporar3.setSelected(false);
                        temporar3.setEnabled(false);
                        Casute[56].setEditable(false);
                        Casute[56].setText("");
                        Casute[57].setEditable(false);
                        Casute[57].setText("");
                    }
                } catch (Exception e) {
                    System.err.println("Exception: " + e.getMessage());
                } //end of catch
            }
        };
        Combo[14].addActionListener(action3xm);

        // The three temporary-leave boxes each restore their loaded value when checked and empty
        // their field when unchecked.
        temporar1.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (temporar1.isSelected()) {
                    Casute[55].setEditable(true);
                    Casute[55].setText(casute55);
                } else {
                    Casute[55].setEditable(false);
                    Casute[55].setText("");
                }
            }
        });
        temporar2.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (temporar2.isSelected()) {
                    Casute[56].setEditable(true);
                    Casute[56].setText(casute56);
                } else {
                    Casute[56].setEditable(false);
                    Casute[56].setText("");
                }
            }
        });
        temporar3.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (temporar3.isSelected()) {

                    Casute[57].setEditable(true);
                    Casute[57].setText(casute57);
                } else {
                    Casute[57].setEditable(false);
                    Casute[57].setText("");
                }
            }
        });

        // Special case, from date column 47 and details column 46; a non-null date turns it on.
        // Unlike the temporary-leave boxes, this checkbox is enabled from the start.
        caz_special = new JCheckBox();
        caz_special.setSize(30, 20);
        caz_special.setLocation(10, 15);
        JLabel Caz_special = new JLabel("Este un caz special în biserică:");
        Caz_special.setSize(250, 30);
        Caz_special.setLocation(40, 10);
        JPanel panx037 = new JPanel();
        panx037.setLayout(null);
        panx037.setPreferredSize(new Dimension(740, 40));
        panx037.setMaximumSize(new Dimension(740, 40));
        panx037.setMinimumSize(new Dimension(740, 40));
        panx037.add(caz_special);
        panx037.add(Caz_special);
        Denumiri[41] = new JLabel("Caz special din data (zz.ll.aaaa):");
        Denumiri[41].setSize(245, 30);
        Denumiri[41].setLocation(10, 10);
        Casute[41] = new JTextField(20);
        Casute[41].setSize(200, 30);
        Casute[41].setLocation(245, 10);
        Casute[41].setEditable(false);
        casute41 = "";
        Object value6 = tabel.getValueAt(rind, 47);
        JPanel panx038 = new JPanel();
        panx038.setLayout(null);
        panx038.setPreferredSize(new Dimension(740, 40));
        panx038.setMaximumSize(new Dimension(740, 40));
        panx038.setMinimumSize(new Dimension(740, 40));
        panx038.add(Denumiri[41]);
        panx038.add(Casute[41]);
        Denumiri[42] = new JLabel("Caz special - detalii:");
        Denumiri[42].setSize(185, 30);
        Denumiri[42].setLocation(10, 10);
        Casute[42] = new JTextField(20);
        Casute[42].setSize(450, 30);
        Casute[42].setLocation(160, 10);
        Casute[42].setEditable(false);
        final String casute42 = tabel.getValueAt(rind, 46).toString();
        JPanel panx039 = new JPanel();
        panx039.setLayout(null);
        panx039.setPreferredSize(new Dimension(740, 40));
        panx039.setMaximumSize(new Dimension(740, 40));
        panx039.setMinimumSize(new Dimension(740, 40));
        panx039.add(Denumiri[42]);
        panx039.add(Casute[42]);

        if (value6 != null) {
            caz_special.setSelected(true);
            Casute[41].setEditable(true);
            Casute[41].setText(tabel.getValueAt(rind, 47).toString());
            casute41 = tabel.getValueAt(rind, 47).toString();
            Casute[42].setEditable(true);
            Casute[42].setText(casute42);
        }
        // One checkbox drives both the special-case date and its details.
        caz_special.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (caz_special.isSelected()) {
                    Casute[41].setEditable(true);
                    Casute[42].setEditable(true);
                    Casute[41].setText(casute41);
                    Casute[42].setText(casute42);
                } else {
                    Casute[41].setEditable(false);
                    Casute[41].setText("");
                    Casute[42].setEditable(false);
                    Casute[42].setText("");
                }
            }
        });
        // Servant role from column 68 with the Sl list, and investiture date from column 49.
        slujitor = new JCheckBox();
        slujitor.setSize(30, 20);
        slujitor.setLocation(10, 15);
        Denumiri2[7] = new JLabel("Alege slujba în biserică (dacă este slujitor):");
        Denumiri2[7].setSize(340, 30);
        Denumiri2[7].setLocation(40, 10);
        Combo[7] = new JComboBox(Sl);
        Combo[7].setSize(170, 30);
        Combo[7].setLocation(350, 10);
        Combo[7].setEnabled(false);
        JPanel panx040 = new JPanel();
        panx040.setLayout(null);
        panx040.setPreferredSize(new Dimension(740, 40));
        panx040.setMaximumSize(new Dimension(740, 40));
        panx040.setMinimumSize(new Dimension(740, 40));
        panx040.add(slujitor);
        panx040.add(Denumiri2[7]);
        panx040.add(Combo[7]);
        data_invest = new JCheckBox();
        data_invest.setSize(30, 20);
        data_invest.setLocation(10, 15);
        data_invest.setEnabled(false);
        Denumiri[43] = new JLabel("Data investirii ca slujitor (zz.ll.aaaa):");
        Denumiri[43].setSize(340, 30);
        Denumiri[43].setLocation(40, 10);
        Casute[43] = new JTextField(20);
        Casute[43].setSize(200, 30);
        Casute[43].setLocation(305, 10);
        Casute[43].setEditable(false);
        casute43 = "";
        Object value7 = tabel.getValueAt(rind, 49);
        JPanel panx041 = new JPanel();
        panx041.setLayout(null);
        panx041.setPreferredSize(new Dimension(740, 40));
        panx041.setMaximumSize(new Dimension(740, 40));
        panx041.setMinimumSize(new Dimension(740, 40));
        panx041.add(data_invest);
        panx041.add(Denumiri[43]);
        panx041.add(Casute[43]);
        // Added before the checkbox is set from the row, so loading a role runs it too. Unchecking
        // resets Combo[7] to ALEGE, empties the date and unchecks and disables data_invest.
        slujitor.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (slujitor.isSelected()) {
                    Combo[7].setEnabled(true);
                    data_invest.setEnabled(true);
                } else {

                    Casute[43].setEditable(false);
                    Casute[43].setText("");
                    Combo[7].setEnabled(false);
                    Combo[7].setSelectedIndex(0);
                    data_invest.setEnabled(false);
                    data_invest.setSelected(false);
                }
            }
        });
        // A non-null investiture date checks data_invest even when column 68 holds no role;
        // data_invest is then enabled while Combo[7] stays disabled.
        if (value7 != null) {
            data_invest.setEnabled(true);
            data_invest.setSelected(true);
            Casute[43].setEditable(true);
            Casute[43].setText(tabel.getValueAt(rind, 49).toString());
            casute43 = tabel.getValueAt(rind, 49).toString();
        }
        // Column 68 is "-" when there is no role; otherwise slujitor is checked, firing its
        // listener, and the role is selected, or ALEGE kept if it is not in Sl.
        if (!tabel.getValueAt(rind, 68).toString().equals("-")) {
            slujitor.setEnabled(true);
            slujitor.setSelected(true);
            Combo[7].setEnabled(true);
            data_invest.setEnabled(true);
            Combo[7].setSelectedItem(tabel.getValueAt(rind, 68).toString());

        }
        data_invest.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (data_invest.isSelected()) {
                    Casute[43].setEditable(true);
                    Casute[43].setText(casute43);
                } else {
                    Casute[43].setEditable(false);
                    Casute[43].setText("");
                }
            }
        });
        // Group membership from column 69 with the Gr list, and join date from column 51; same
        // pattern as the servant role.
        grupuri = new JCheckBox();
        grupuri.setSize(30, 20);
        grupuri.setLocation(10, 15);
        grupuri.setSelected(false);
        Denumiri2[8] = new JLabel("Alege grupul din biserică (dacă este membru(ă)):");
        Denumiri2[8].setSize(360, 30);
        Denumiri2[8].setLocation(40, 10);
        Combo[8] = new JComboBox(Gr);
        Combo[8].setSize(220, 30);
        Combo[8].setLocation(387, 10);
        Combo[8].setEnabled(false);
        JPanel panx042 = new JPanel();
        panx042.setLayout(null);
        panx042.setPreferredSize(new Dimension(740, 40));
        panx042.setMaximumSize(new Dimension(740, 40));
        panx042.setMinimumSize(new Dimension(740, 40));
        panx042.add(grupuri);
        panx042.add(Denumiri2[8]);
        panx042.add(Combo[8]);
        data_grup = new JCheckBox();
        data_grup.setSize(30, 20);
        data_grup.setLocation(10, 15);
        data_grup.setEnabled(false);
        Denumiri[44] = new JLabel("Data venirii în grup (zz.ll.aaaa):");
        Denumiri[44].setSize(340, 30);
        Denumiri[44].setLocation(40, 10);
        Casute[44] = new JTextField(20);
        Casute[44].setSize(200, 30);
        Casute[44].setLocation(270, 10);
        Casute[44].setEditable(false);
        casute44 = "";
        Object value8 = tabel.getValueAt(rind, 51);
        JPanel panx043 = new JPanel();
        panx043.setLayout(null);
        panx043.setPreferredSize(new Dimension(740, 40));
        panx043.setMaximumSize(new Dimension(740, 40));
        panx043.setMinimumSize(new Dimension(740, 40));
        panx043.add(data_grup);
        panx043.add(Denumiri[44]);
        panx043.add(Casute[44]);
        // Unchecking resets Combo[8] to ALEGE, empties the join date and unchecks and disables
        // data_grup.
        grupuri.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (grupuri.isSelected()) {
                    Combo[8].setEnabled(true);
                    data_grup.setEnabled(true);
                } else {

                    Casute[44].setEditable(false);
                    Casute[44].setText("");
                    Combo[8].setEnabled(false);
                    Combo[8].setSelectedIndex(0);
                    data_grup.setEnabled(false);
                    data_grup.setSelected(false);
                }
            }
        });
        if (value8 != null) {
            data_grup.setEnabled(true);
            data_grup.setSelected(true);
            Casute[44].setEditable(true);
            Casute[44].setText(tabel.getValueAt(rind, 51).toString());
            casute44 = tabel.getValueAt(rind, 51).toString();
        }
        // Column 69 is "-" when there is no group; otherwise the checkbox is checked, which runs
        // its listener, and the group is selected.
        if (!tabel.getValueAt(rind, 69).toString().equals("-")) {
            grupuri.setEnabled(true);
            grupuri.setSelected(true);
            Combo[8].setEnabled(true);
            data_grup.setEnabled(true);
            Combo[8].setSelectedItem(tabel.getValueAt(rind, 69).toString());

        }
        data_grup.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (data_grup.isSelected()) {
                    Casute[44].setEditable(true);
                    Casute[44].setText(casute44);
                } else {
                    Casute[44].setEditable(false);
                    Casute[44].setText("");
                }
            }
        });
        // Baptism answer from column 53; the date comes from column 54, the officiating servant
        // from 55 and the church from 56.
        Denumiri2[9] = new JLabel("Este botezat(ă):");
        Denumiri2[9].setSize(160, 30);
        Denumiri2[9].setLocation(10, 10);
        Combo[9] = new JComboBox();
        Combo[9].setSize(110, 30);
        Combo[9].setLocation(130, 10);
        Combo[9].addItem("ALEGE");
        Combo[9].addItem("NU");
        Combo[9].addItem("DA");
        Combo[9].setSelectedItem(tabel.getValueAt(rind, 53).toString());
        JPanel panx044 = new JPanel();
        panx044.setLayout(null);
        panx044.setPreferredSize(new Dimension(740, 40));
        panx044.setMaximumSize(new Dimension(740, 40));
        panx044.setMinimumSize(new Dimension(740, 40));
        panx044.add(Denumiri2[9]);
        panx044.add(Combo[9]);
        data_botez = new JCheckBox();
        data_botez.setSize(30, 20);
        data_botez.setLocation(10, 15);
        data_botez.setEnabled(false);
        Denumiri[45] = new JLabel("Data botezului (zz.ll.aaaa):");
        Denumiri[45].setSize(340, 30);
        Denumiri[45].setLocation(40, 10);
        Casute[45] = new JTextField(20);
        Casute[45].setSize(200, 30);
        Casute[45].setLocation(245, 10);
        Casute[45].setEditable(false);
        Object value9 = tabel.getValueAt(rind, 54);
        casute45 = "";
        JPanel panx045 = new JPanel();
        panx045.setLayout(null);
        panx045.setPreferredSize(new Dimension(740, 40));
        panx045.setMaximumSize(new Dimension(740, 40));
        panx045.setMinimumSize(new Dimension(740, 40));
        panx045.add(data_botez);
        panx045.add(Denumiri[45]);
        panx045.add(Casute[45]);
        // A non-null baptism date checks data_botez, but the checkbox stays disabled unless
        // Combo[9] is DA below.
        if (value9 != null) {
            data_botez.setSelected(true);
            Casute[45].setEditable(true);
            casute45 = tabel.getValueAt(rind, 54).toString();
            Casute[45].setText(casute45);
        }
        data_botez.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (data_botez.isSelected()) {
                    Casute[45].setEditable(true);
                    Casute[45].setText(casute45);
                } else {
                    Casute[45].setEditable(false);
                    Casute[45].setText("");
                }
            }
        });
        botezat_slujitor = new JCheckBox();
        botezat_slujitor.setSize(30, 20);
        botezat_slujitor.setLocation(10, 15);
        botezat_slujitor.setEnabled(false);
        Denumiri[46] = new JLabel("Botezat(ă) de slujitor:");
        Denumiri[46].setSize(360, 30);
        Denumiri[46].setLocation(40, 10);
        Casute[46] = new JTextField(20);
        Casute[46].setSize(200, 30);
        Casute[46].setLocation(200, 10);
        Casute[46].setEditable(false);
        final String casute46 = tabel.getValueAt(rind, 55).toString();
        JPanel panx046 = new JPanel();
        panx046.setLayout(null);
        panx046.setPreferredSize(new Dimension(740, 40));
        panx046.setMaximumSize(new Dimension(740, 40));
        panx046.setMinimumSize(new Dimension(740, 40));
        panx046.add(botezat_slujitor);
        panx046.add(Denumiri[46]);
        panx046.add(Casute[46]);
        if (!casute46.equals("-")) {
            botezat_slujitor.setSelected(true);
            Casute[46].setEditable(true);
            Casute[46].setText(casute46);
        }
        botezat_slujitor.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (botezat_slujitor.isSelected()) {
                    Casute[46].setEditable(true);
                    Casute[46].setText(casute46);
                } else {
                    Casute[46].setEditable(false);
                    Casute[46].setText("");
                }
            }
        });
        botezat_biserica = new JCheckBox();
        botezat_biserica.setSize(30, 20);
        botezat_biserica.setLocation(10, 15);
        botezat_biserica.setEnabled(false);
        Denumiri[47] = new JLabel("Botezat(ă) în biserica:");
        Denumiri[47].setSize(360, 30);
        Denumiri[47].setLocation(40, 10);
        Casute[47] = new JTextField(20);
        Casute[47].setSize(200, 30);
        Casute[47].setLocation(200, 10);
        Casute[47].setEditable(false);
        final String casute47 = tabel.getValueAt(rind, 56).toString();
        JPanel panx047 = new JPanel();
        panx047.setLayout(null);
        panx047.setPreferredSize(new Dimension(740, 40));
        panx047.setMaximumSize(new Dimension(740, 40));
        panx047.setMinimumSize(new Dimension(740, 40));
        panx047.add(botezat_biserica);
        panx047.add(Denumiri[47]);
        panx047.add(Casute[47]);
        if (!casute47.equals("-")) {
            botezat_biserica.setSelected(true);
            Casute[47].setEditable(true);
            Casute[47].setText(casute47);
        }
        botezat_biserica.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (botezat_biserica.isSelected()) {
                    Casute[47].setEditable(true);
                    Casute[47].setText(casute47);
                } else {
                    Casute[47].setEditable(false);
                    Casute[47].setText("");
                }
            }
        });
        // DA enables the three baptism checkboxes; their checked state was already set from the
        // row.
        if (Combo[9].getSelectedItem().toString().equals("DA")) {
            botezat_slujitor.setEnabled(true);
            botezat_biserica.setEnabled(true);
            data_botez.setEnabled(true);
        }

        // Switching to DA only enables the three boxes and does not re-check them. ALEGE or NU
        // unchecks them, and each uncheck also fires that box's item listener, which empties its
        // field.
        ActionListener action4 = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                ItemSelectable is = (ItemSelectable) actionEvent.getSource();
                try {
                    if (selectedString(is).equals("ALEGE") || selectedString(is).equals("NU")) {
                        Casute[45].setEditable(false);
                        Casute[45].setText("");
                        data_botez.setEnabled(false);
                        data_botez.setSelected(false);
                        Casute[46].setEditable(false);
                        Casute[46].setText("");
                        botezat_slujitor.setEnabled(false);
                        botezat_slujitor.setSelected(false);
                        Casute[47].setEditable(false);
                        Casute[47].setText("");
                        botezat_biserica.setEnabled(false);
                        botezat_biserica.setSelected(false);
                    } else {
                        data_botez.setEnabled(true);
                        botezat_slujitor.setEnabled(true);
                        botezat_biserica.setEnabled(true);
                    }
                } catch (Exception e) {
                    System.err.println("Exception: " + e.getMessage());
                } //end of catch
            }
        };
        Combo[9].addActionListener(action4);
        // Membership date from column 57, same checkbox pattern.
        membru_data = new JCheckBox();
        membru_data.setSize(30, 20);
        membru_data.setLocation(10, 15);
        Denumiri[48] = new JLabel("Membru(ă) din data (zz.ll.aaaa):");
        Denumiri[48].setSize(360, 30);
        Denumiri[48].setLocation(40, 10);
        Casute[48] = new JTextField(20);
        Casute[48].setSize(200, 30);
        Casute[48].setLocation(275, 10);
        Casute[48].setEditable(false);
        JPanel panx048 = new JPanel();
        panx048.setLayout(null);
        panx048.setPreferredSize(new Dimension(740, 40));
        panx048.setMaximumSize(new Dimension(740, 40));
        panx048.setMinimumSize(new Dimension(740, 40));
        panx048.add(membru_data);
        panx048.add(Denumiri[48]);
        panx048.add(Casute[48]);
        Object value10 = tabel.getValueAt(rind, 57);
        casute48 = "";

        if (value10 != null) {
            membru_data.setSelected(true);
            Casute[48].setEditable(true);
            casute48 = tabel.getValueAt(rind, 57).toString();
            Casute[48].setText(casute48);
        }
        membru_data.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (membru_data.isSelected()) {
                    Casute[48].setEditable(true);
                    Casute[48].setText(casute48);
                } else {
                    Casute[48].setEditable(false);
                    Casute[48].setText("");
                }
            }
        });
        // Way of becoming a member from column 58, same checkbox pattern.
        mod_membru = new JCheckBox();
        mod_membru.setSize(30, 20);
        mod_membru.setLocation(10, 15);
        Denumiri[49] = new JLabel("Modalitatea prin care a devenit membru(ă):");
        Denumiri[49].setSize(440, 30);
        Denumiri[49].setLocation(40, 10);
        Casute[49] = new JTextField(20);
        Casute[49].setSize(250, 30);
        Casute[49].setLocation(352, 10);
        Casute[49].setEditable(false);
        final String casute49 = tabel.getValueAt(rind, 58).toString();
        JPanel panx049 = new JPanel();
        panx049.setLayout(null);
        panx049.setPreferredSize(new Dimension(740, 40));
        panx049.setMaximumSize(new Dimension(740, 40));
        panx049.setMinimumSize(new Dimension(740, 40));
        panx049.add(mod_membru);
        panx049.add(Denumiri[49]);
        panx049.add(Casute[49]);
        if (!casute49.equals("-")) {
            mod_membru.setSelected(true);
            Casute[49].setEditable(true);
            Casute[49].setText(casute49);
        }
        mod_membru.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (mod_membru.isSelected()) {
                    Casute[49].setEditable(true);
                    Casute[49].setText(casute49);
                } else {
                    Casute[49].setEditable(false);
                    Casute[49].setText("");
                }
            }
        });
        // Church activities from column 59, same checkbox pattern.
        activitati = new JCheckBox();
        activitati.setSize(30, 20);
        activitati.setLocation(10, 15);
        Denumiri[50] = new JLabel("Activităţi în biserică:");
        Denumiri[50].setSize(160, 30);
        Denumiri[50].setLocation(40, 10);
        Casute[50] = new JTextField(20);
        Casute[50].setSize(200, 30);
        Casute[50].setLocation(190, 10);
        Casute[50].setEditable(false);
        final String casute50 = tabel.getValueAt(rind, 59).toString();
        JPanel panx050 = new JPanel();
        panx050.setLayout(null);
        panx050.setPreferredSize(new Dimension(740, 40));
        panx050.setMaximumSize(new Dimension(740, 40));
        panx050.setMinimumSize(new Dimension(740, 40));
        panx050.add(activitati);
        panx050.add(Denumiri[50]);
        panx050.add(Casute[50]);
        if (!casute50.equals("-")) {
            activitati.setSelected(true);
            Casute[50].setEditable(true);
            Casute[50].setText(casute50);
        }
        activitati.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (activitati.isSelected()) {
                    Casute[50].setEditable(true);
                    Casute[50].setText(casute50);
                } else {
                    Casute[50].setEditable(false);
                    Casute[50].setText("");
                }
            }
        });
        // Remarks from column 60, same checkbox pattern.
        obs = new JCheckBox();
        obs.setSize(30, 20);
        obs.setLocation(10, 15);
        Denumiri[51] = new JLabel("Observaţii:");
        Denumiri[51].setSize(100, 30);
        Denumiri[51].setLocation(40, 10);
        Casute[51] = new JTextField(20);
        Casute[51].setSize(300, 30);
        Casute[51].setLocation(125, 10);
        Casute[51].setEditable(false);
        final String casute51 = tabel.getValueAt(rind, 60).toString();
        JPanel panx051 = new JPanel();
        panx051.setLayout(null);
        panx051.setPreferredSize(new Dimension(740, 40));
        panx051.setMaximumSize(new Dimension(740, 40));
        panx051.setMinimumSize(new Dimension(740, 40));
        panx051.add(obs);
        panx051.add(Denumiri[51]);
        panx051.add(Casute[51]);
        if (!casute51.equals("-")) {
            obs.setSelected(true);
            Casute[51].setEditable(true);
            Casute[51].setText(casute51);
        }
        obs.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (obs.isSelected()) {
                    Casute[51].setEditable(true);
                    Casute[51].setText(casute51);
                } else {
                    Casute[51].setEditable(false);
                    Casute[51].setText("");
                }
            }
        });
        // Family illness from column 74, same checkbox pattern.
        boala = new JCheckBox();
        boala.setSize(30, 20);
        boala.setLocation(10, 15);
        Denumiri[60] = new JLabel("Situații de boală în familie:");
        Denumiri[60].setSize(200, 30);
        Denumiri[60].setLocation(40, 10);
        Casute[60] = new JTextField(20);
        Casute[60].setSize(340, 30);
        Casute[60].setLocation(240, 10);
        Casute[60].setEditable(false);
        final String casute60 = tabel.getValueAt(rind, 74).toString();
        JPanel panx0522 = new JPanel();
        panx0522.setLayout(null);
        panx0522.setPreferredSize(new Dimension(740, 40));
        panx0522.setMaximumSize(new Dimension(740, 40));
        panx0522.setMinimumSize(new Dimension(740, 40));
        panx0522.add(boala);
        panx0522.add(Denumiri[60]);
        panx0522.add(Casute[60]);
        if (!casute60.equals("-")) {
            boala.setSelected(true);
            Casute[60].setEditable(true);
            Casute[60].setText(casute60);
        }
        boala.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (boala.isSelected()) {
                    Casute[60].setEditable(true);
                    Casute[60].setText(casute60);
                } else {
                    Casute[60].setEditable(false);
                    Casute[60].setText("");
                }
            }
        });
        // Transport to church from column 75, same checkbox pattern.
        mijloc = new JCheckBox();
        mijloc.setSize(30, 20);
        mijloc.setLocation(10, 15);
        Denumiri[61] = new JLabel("Mijloc de transport pentru deplasarea la biserică:");
        Denumiri[61].setSize(365, 30);
        Denumiri[61].setLocation(40, 10);
        Casute[61] = new JTextField(20);
        Casute[61].setSize(245, 30);
        Casute[61].setLocation(400, 10);
        Casute[61].setEditable(false);
        final String casute61 = tabel.getValueAt(rind, 75).toString();
        JPanel panx0523 = new JPanel();
        panx0523.setLayout(null);
        panx0523.setPreferredSize(new Dimension(740, 40));
        panx0523.setMaximumSize(new Dimension(740, 40));
        panx0523.setMinimumSize(new Dimension(740, 40));
        panx0523.add(mijloc);
        panx0523.add(Denumiri[61]);
        panx0523.add(Casute[61]);
        if (!casute61.equals("-")) {
            mijloc.setSelected(true);
            Casute[61].setEditable(true);
            Casute[61].setText(casute61);
        }
        mijloc.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (mijloc.isSelected()) {
                    Casute[61].setEditable(true);
                    Casute[61].setText(casute61);
                } else {
                    Casute[61].setEditable(false);
                    Casute[61].setText("");
                }
            }
        });
        // Other dependants from column 73, same checkbox pattern.
        alte = new JCheckBox();
        alte.setSize(30, 20);
        alte.setLocation(10, 15);
        Denumiri[62] = new JLabel("Alte persoane aflate în întreținere:");
        Denumiri[62].setSize(270, 30);
        Denumiri[62].setLocation(40, 10);
        Casute[62] = new JTextField(20);
        Casute[62].setSize(310, 30);
        Casute[62].setLocation(295, 10);
        Casute[62].setEditable(false);
        final String casute62 = tabel.getValueAt(rind, 73).toString();
        JPanel panx05244 = new JPanel();
        panx05244.setLayout(null);
        panx05244.setPreferredSize(new Dimension(740, 40));
        panx05244.setMaximumSize(new Dimension(740, 40));
        panx05244.setMinimumSize(new Dimension(740, 40));
        panx05244.add(alte);
        panx05244.add(Denumiri[62]);
        panx05244.add(Casute[62]);
        if (!casute62.equals("-")) {
            alte.setSelected(true);
            Casute[62].setEditable(true);
            Casute[62].setText(casute62);
        }
        alte.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (alte.isSelected()) {
                    Casute[62].setEditable(true);
                    Casute[62].setText(casute62);
                } else {
                    Casute[62].setEditable(false);
                    Casute[62].setText("");
                }
            }
        });

        // Starts checked, so Combo[10] is enabled and counts in the ALEGE check on save;
        // unchecking disables it and resets it to ALEGE, checking restores the loaded column 61
        // value.
        botezat2 = new JCheckBox();
        botezat2.setSize(30, 20);
        botezat2.setLocation(10, 15);
        botezat2.setSelected(true);
        Denumiri2[10] = new JLabel("Este botezat(ă) cu Duhul Sfânt (DA este implicit):");
        Denumiri2[10].setSize(360, 30);
        Denumiri2[10].setLocation(40, 10);
        Combo[10] = new JComboBox();
        Combo[10].setSize(110, 30);
        Combo[10].setLocation(390, 10);
        Combo[10].addItem("ALEGE");
        Combo[10].addItem("NU");
        Combo[10].addItem("DA");
        Combo[10].setSelectedItem(tabel.getValueAt(rind, 61).toString());
        casutexyz = tabel.getValueAt(rind, 61).toString();
        JPanel panx052 = new JPanel();
        panx052.setLayout(null);
        panx052.setPreferredSize(new Dimension(740, 40));
        panx052.setMaximumSize(new Dimension(740, 40));
        panx052.setMinimumSize(new Dimension(740, 40));
        panx052.add(botezat2);
        panx052.add(Denumiri2[10]);
        panx052.add(Combo[10]);
        botezat2.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (botezat2.isSelected()) {
                    Combo[10].setEnabled(true);
                    Combo[10].setSelectedItem(casutexyz);
                } else {
                    Combo[10].setEnabled(false);
                    Combo[10].setSelectedIndex(0);
                }
            }
        });

        // The order of these add calls is the order of the fourth tab.
        panel4.add(panx024);
        panel4.add(panx025);
        panel4.add(panx026);
        panel4.add(panx027);
        panel4.add(panx028);
        panel4.add(panx029);
        panel4.add(panx030);
        panel4.add(panx030);
        panel4.add(panx031);
        panel4.add(panx032);
        panel4.add(panx033);
        panel4.add(panx034);
        panel4.add(panx035);
        panel4.add(panx036);
        panel4.add(panx035x);
        panel4.add(panx036x);
        panel4.add(panx036xx);
        panel4.add(panx035xm);
        panel4.add(panx036xm);
        panel4.add(panx036xxm);
        panel4.add(panx037xxm);
        panel4.add(panx037);
        panel4.add(panx038);
        panel4.add(panx039);
        panel4.add(panx040);
        panel4.add(panx041);
        panel4.add(panx042);
        panel4.add(panx043);
        panel4.add(panx044);
        panel4.add(panx045);
        panel4.add(panx046);
        panel4.add(panx047);
        panel4.add(panx048);
        panel4.add(panx049);
        panel4.add(panx050);
        panel4.add(panx0522);
        panel4.add(panx0523);
        panel4.add(panx05244);
        panel4.add(panx051);
        panel4.add(panx052);

        // Tab order matches the panels: identity, family, finances, other details.
        tabbedPane.addTab("Cartea de Identitate", scrollPanex1);
        tabbedPane.addTab("Familia", scrollPanex2);
        tabbedPane.addTab("Starea Financiară", scrollPanex3);
        tabbedPane.addTab("Alte Detalii", scrollPanex4);

        /* MODIFICA MEMBRU in baza de date MYSQL */
        butonx = new JButton("Modifică Persoana în Baza de Date a Bisericii");
        butonx.setSize(470, 30);
        butonx.setLocation(40, 10);

        // Persoane1 shows a modal dialog, so it returns only after that dialog closes, and the
        // repaint then shows the spouse chosen there.
        selectSot.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Persoane1();
                fram1.repaint();

            }
        });

        // Reads the access file again and proceeds only when acces3.i is 1; any other value makes
        // the click do nothing.
        butonx.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // verificare acces utilizator
                acces3 = new Acces_mysql();
                try {
                    acces3.autentifica_din_fiser(Utilizator);
                } catch (Exception ex3) {
                    Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex3);
                }
                if (acces3.i == 1) {

                    {

                        // The login is read and decrypted again for this save, so a changed
                        // mysql_user file takes effect without reopening the dialog.
                        try {
                            BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1 + "/.Evidenta_biserici/mysql_user"));
                            user13 = (in.readLine()).toString();
                            pass13 = (in.readLine()).toString();
                            in.close();
                        } catch (IOException e1) {
                        }
                        try {
                            try {
                                decrypt13 = SimpleStringCipher.decrypt(user13);
                            } catch (Exception ex) {
                                Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex);
                            }
                            try {
                                decrypt23 = SimpleStringCipher.decrypt(pass13);
                            } catch (Exception ex) {
                                Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex);
                            }
                            try {
                                try {
                                    Class.forName("com.mysql.jdbc.Driver").newInstance();
                                } catch (InstantiationException ex) {
                                    Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex);
                                } catch (IllegalAccessException ex) {
                                    Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex);
                                }
                            } catch (ClassNotFoundException ex) {
                                Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex);
                            }
                            // This connection is closed at the end of this block and before each
                            // early return below.
                            con13 = DriverManager.getConnection("jdbc:mysql://localhost/"
                                    + "evidenţă_biserici?characterEncoding=UTF-8", decrypt13, decrypt23);
                            con13.createStatement();
                            // conditie becomes true when any required item is missing; missing
                            // items are listed in panelNecesar, badly formatted dates in
                            // panelNecesar2.
                            Boolean conditie;
                            conditie = false;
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

                            // x and x2 go back to "- " after each use, so each red line reads "- "
                            // followed by one field name.
                            String x = "- ";
                            JLabel xx = new JLabel();
                            String x2 = "- ";
                            JLabel xx2 = new JLabel();
                            // Verifică dacă sunt completate toate căsuţele necesare
                            for (int i = 0; i < 63; i++) {
                                if (Casute[i].isEditable() && (Casute[i].getText().toString()).equals("")) {
                                    Denumiri[i].setForeground(Color.red);
                                    x = x + Denumiri[i].getText().toString();
                                    xx = new JLabel(x);
                                    xx.setForeground(Color.red);
                                    panelNecesar.add(xx);
                                    x = "- ";
                                    fram1.repaint();
                                    conditie = true;
                                } else {
                                    Denumiri[i].setForeground(Color.black);
                                }
                                if (Casute[i].isEditable() && !(Casute[i].getText().toString()).equals("")
                                        && Denumiri[i].getForeground().equals(Color.red)) {
                                    Denumiri[i].setForeground(Color.black);
                                }
                            } // end of for
                            // A married person must have a spouse name in Casute[22] whether or
                            // not that field is editable, since the picker fills it without
                            // unlocking the field.
                            if (Combo[11].getSelectedItem().toString().equals("căsătorit(ă)")) {
                                if (Casute[22].getText().toString().equals("")) {
                                    Denumiri[22].setForeground(Color.red);
                                    conditie = true;
                                    x = x + "Nume, prenume soţ/soţie";
                                    xx = new JLabel(x);
                                    xx.setForeground(Color.red);
                                    panelNecesar.add(xx);
                                    x = "- ";
                                } else {
                                    Denumiri[22].setForeground(Color.black);
                                }
                            }
                            // Verifică dacă sunt alese toate opţiunile necesare
                            for (int i = 0; i < 16; i++) {
                                if (Combo[i].isEnabled()
                                        && Combo[i].getSelectedItem().toString().equals("ALEGE")) {
                                    Denumiri2[i].setForeground(Color.red);
                                    x = x + Denumiri2[i].getText().toString();
                                    xx = new JLabel(x);
                                    xx.setForeground(Color.red);
                                    panelNecesar.add(xx);
                                    x = "- ";
                                    fram1.repaint();
                                    conditie = true;
                                }
                                if (Combo[i].isEnabled()
                                        && !Combo[i].getSelectedItem().toString().equals("ALEGE")
                                        && Denumiri2[i].getForeground().equals(Color.red)) {
                                    Denumiri2[i].setForeground(Color.black);
                                }
                            }
                            // Verifica datele introduse pentru a fi valide!
                            valid = true;

                            if (!isValidDate(Casute[2].getText().toString())) {
                                valid = false;

                                Denumiri[2].setForeground(Color.red);
                                x2 = x2 + Denumiri[2].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[2].setForeground(Color.black);
                            }
                            if (!isValidDate(Casute[26].getText().toString()) && Casute[26].isEditable()) {
                                valid = false;
                                Denumiri[26].setForeground(Color.red);
                                x2 = x2 + Denumiri[26].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[26].setForeground(Color.black);
                            }
                            if (!isValidDate(Casute[23].getText().toString()) && Casute[23].isEditable()) {
                                valid = false;
                                Denumiri[23].setForeground(Color.red);
                                x2 = x2 + Denumiri[23].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[23].setForeground(Color.black);
                            }
                            if (!isValidDate(Casute[24].getText().toString()) && Casute[24].isEditable()) {
                                valid = false;
                                Denumiri[24].setForeground(Color.red);
                                x2 = x2 + Denumiri[24].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[24].setForeground(Color.black);
                            }
                            // Data binecuvântării
                            if (!isValidDate(Casute[39].getText().toString()) && Casute[39].isEditable()) {
                                valid = false;
                                Denumiri[39].setForeground(Color.red);
                                x2 = x2 + Denumiri[39].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[39].setForeground(Color.black);
                            }
                            if (!isValidDate(Casute[40].getText().toString()) && Casute[40].isEditable()) {
                                valid = false;
                                Denumiri[40].setForeground(Color.red);
                                x2 = x2 + Denumiri[40].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[40].setForeground(Color.black);
                            }
                            if (!isValidDate(Casute[41].getText().toString()) && Casute[41].isEditable()) {
                                valid = false;
                                Denumiri[41].setForeground(Color.red);
                                x2 = x2 + Denumiri[41].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[41].setForeground(Color.black);
                            }
                            // Data investirii slujitori
                            if (!isValidDate(Casute[43].getText().toString()) && Casute[43].isEditable()) {
                                valid = false;
                                Denumiri[43].setForeground(Color.red);
                                x2 = x2 + Denumiri[43].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[43].setForeground(Color.black);
                            }
                            // Data grup
                            if (!isValidDate(Casute[44].getText().toString()) && Casute[44].isEditable()) {
                                valid = false;
                                Denumiri[44].setForeground(Color.red);
                                x2 = x2 + Denumiri[44].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[44].setForeground(Color.black);
                            }
                            // Data botezului
                            if (!isValidDate(Casute[45].getText().toString()) && Casute[45].isEditable()) {
                                valid = false;
                                Denumiri[45].setForeground(Color.red);
                                x2 = x2 + Denumiri[45].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[45].setForeground(Color.black);
                            }

                            // Membru data
                            if (!isValidDate(Casute[48].getText().toString()) && Casute[48].isEditable()) {
                                valid = false;
                                Denumiri[48].setForeground(Color.red);
                                x2 = x2 + Denumiri[48].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[48].setForeground(Color.black);
                            }
                            if (!isValidDate(Casute[52].getText().toString()) && Casute[52].isEditable()) {
                                valid = false;
                                Denumiri[52].setForeground(Color.red);
                                x2 = x2 + Denumiri[52].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[52].setForeground(Color.black);
                            }
                            if (!isValidDate(Casute[53].getText().toString()) && Casute[53].isEditable()) {
                                valid = false;
                                Denumiri[53].setForeground(Color.red);
                                x2 = x2 + Denumiri[53].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[53].setForeground(Color.black);
                            }
                            if (!isValidDate(Casute[55].getText().toString()) && Casute[55].isEditable()) {
                                valid = false;
                                Denumiri[55].setForeground(Color.red);
                                x2 = x2 + Denumiri[55].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[55].setForeground(Color.black);
                            }
                            if (!isValidDate(Casute[58].getText().toString()) && Casute[58].isEditable()) {
                                valid = false;
                                Denumiri[58].setForeground(Color.red);
                                x2 = x2 + Denumiri[58].getText().toString();
                                xx2 = new JLabel(x2);
                                xx2.setForeground(Color.red);
                                panelNecesar2.add(xx2);
                                x2 = "- ";
                            } else {
                                Denumiri[58].setForeground(Color.black);
                            }
                            // Missing items take priority: the format list is shown only when
                            // nothing is missing, and saving happens only when both checks pass.
                            if (conditie == false) {
                                if (valid == false) {
                                    JDialog framexx = new JDialog();
                                    framexx.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                                    framexx.setTitle("Date necompletate");
                                    framexx.setResizable(false);
                                    Container pan2 = framexx.getContentPane();
                                    JButton butonx2 = new JButton("  Ieşire  ");
                                    butonx2.addActionListener(new ActionListener() {
                                        @Override
                                        public void actionPerformed(ActionEvent e) {
                                            framexx.dispose();
                                        }
                                    });
                                    panelNecesar2.add(butonx2);
                                    pan2.add(Scroll2);
                                    framexx.pack();
                                    framexx.setLocation(500, 50);
                                    framexx.setSize(400, 550);
                                    framexx.setVisible(true);

                                } else {
                                    // Runs before ModificaIndexFamilie because it reads the spouse
                                    // from the Familii row that ModificaIndexFamilie deletes.
                                    CorectareStareCivila();

                                    // starea civila alta decat casatorit: se corecteaza indexul familiei
                                    if (!(indexFamilie.equals("0")) && !(Combo[11].getSelectedItem().toString().equals("căsătorit(ă)"))) {
                                        ModificaIndexFamilie(index_Persoana, indexFamilie);
                                    }
                                    // Persoane2 receives every field array, the photo data, the
                                    // spouse name parts, the person and family indices, and the
                                    // inherited model with Rind3.
                                    Mysql = new Persoane_Modifica_mysql();
                                    Mysql.Persoane2(Denumiri, Casute, Denumiri2, Combo, filex, computername3,
                                            numePoza, numeBiserica, NumePrenumeSot, sot_sotie2,
                                            Unnume, Unprenume, cale_Foto, index_Persoana, indexFamilie, model, Rind3);
                                    // o actualizare esuata: eroarea se arata, iar fereastra ramane deschisa
                                    if (Mysql.eroare != null) {
                                        JOptionPane.showMessageDialog(fram1, "Eroare! Datele membrului nu au fost modificate complet: " + Mysql.eroare, "Eroare!", JOptionPane.ERROR_MESSAGE);
                                        con13.close();
                                        return;
                                    }

                                    // Runs after the main update; with Combo[11] still
                                    // căsătorit(ă) it widows the spouse and dissolves the family.
                                    if (Combo[12].getSelectedItem().toString().equals("DA")) {
                                        ModificaPersoanaDecedata(table, Rind);
                                    }
                                    // Clears the caller's search box and filter combo, then
                                    // empties the caller's table model before it is reloaded.
                                    text.setText("");
                                    coom.setSelectedIndex(0);
                                    DefaultTableModel dm = (DefaultTableModel) tabel.getModel();
                                    dm.getDataVector().removeAllElements();

                                    try {

                                        Class.forName("com.mysql.jdbc.Driver").newInstance();
                                        con65 = DriverManager.getConnection("jdbc:mysql://localhost/"
                                                + "evidenţă_biserici?characterEncoding=UTF-8", decrypt13, decrypt23);
                                        stmt65 = con65.createStatement();
                                        stmtrel = con65.createStatement();
                                        stmtrel2 = con65.createStatement();
                                        stmtrel3 = con65.createStatement();
                                        stmtrel4 = con65.createStatement();
                                        stmtrel5 = con65.createStatement();
                                        // Lists living members not transferred out whose exclusion
                                        // date equals 1800-01-01, sorted by surname; the five
                                        // joins fetch lookup and family names by each member's
                                        // index, all in the same surname order.
                                        rs = stmt65.executeQuery("SELECT * FROM "
                                                + "`" + numeBiserica + "`.`Persoane` "
                                                + "WHERE (`Persoane`.`În viaţă` LIKE '1' "
                                                + "AND `Persoane`.`Transfer din biserică` LIKE ''"
                                                + "AND `Persoane`.`Data excluderii` LIKE '1800-01-01') ORDER BY `Persoane`.`Nume` ASC");
                                        rs4 = stmtrel.executeQuery("SELECT `Proprietati_Persoane`."
                                                + "`Proprietăţi`, `Persoane`.`index` FROM `"
                                                + numeBiserica
                                                + "`.Proprietati_Persoane, `"
                                                + numeBiserica
                                                + "`.Persoane WHERE (`Persoane`.`index_Proprietăţi` LIKE `Proprietati_Persoane`."
                                                + "`index`) ORDER BY `Persoane`.`Nume` ASC");
                                        rs5 = stmtrel2.executeQuery("SELECT `Tabel_Ocupatii`.`Ocupaţii`,"
                                                + " `Persoane`.`index` FROM `" + numeBiserica + "`.Tabel_Ocupatii, `"
                                                + numeBiserica
                                                + "`.Persoane WHERE (`Persoane`.`index_Ocupaţii` "
                                                + "LIKE `Tabel_Ocupatii`.`index`) ORDER BY `Persoane`.`Nume` ASC");
                                        rs6 = stmtrel3.executeQuery("SELECT `Tabel_Slujitori`.`Slujitori`,"
                                                + " `Persoane`.`index` FROM `" + numeBiserica + "`.Tabel_Slujitori, `"
                                                + numeBiserica
                                                + "`.Persoane WHERE (`Persoane`.`index_Slujitori` "
                                                + "LIKE `Tabel_Slujitori`.`index`) ORDER BY `Persoane`.`Nume` ASC");
                                        rs7 = stmtrel4.executeQuery("SELECT `Tabel_Grupuri`.`Grupuri`,"
                                                + " `Persoane`.`index` FROM `" + numeBiserica + "`.Tabel_Grupuri, `"
                                                + numeBiserica
                                                + "`.Persoane WHERE (`Persoane`.`index_Grupuri` "
                                                + "LIKE `Tabel_Grupuri`.`index`) ORDER BY `Persoane`.`Nume` ASC");
                                        rs8 = stmtrel5.executeQuery("SELECT `Familii`.`Nume Familie`,"
                                                + " `Familii`.`index`, `Familii`.`Prenume soţ soţie`,"
                                                + " `Familii`.`Numărul fişei de membru a soţului`,"
                                                + " `Familii`.`Numărul fişei de membru a soţiei`,"
                                                + " `Persoane`.`Nume` FROM `"
                                                + numeBiserica + "`.Familii, `"
                                                + numeBiserica
                                                + "`.Persoane WHERE (`Familii`.`index` LIKE `Persoane`.`index_Familii`) ORDER BY `Persoane`.`Nume` ASC");
                                        // reincarca datele in tabel
                                        table = tabel; model = dm; name = numeBiserica; decrypt1 = decrypt13; decrypt2 = decrypt23;
                                        // The inherited fields are assigned before the inherited
                                        // reload methods run with these result sets.
                                        ActualizareTabel(rs, data);
                                        ActualizareTabel2(rs4, rs5, rs6, rs7, rs8);
                                    } catch (Exception eeee) {
                                        System.err.println("Exception: cvx " + eeee.getMessage());
                                        JOptionPane.showMessageDialog(fram1, "Eroare! Lista membrilor nu a putut fi reîncărcată: " + eeee.getMessage(), "Eroare!", JOptionPane.ERROR_MESSAGE);
                                        con13.close();
                                        return;
                                    } //end of catch
                                    // Parts of the success dialog are built now but shown only
                                    // after the birthday panel is refreshed and fram1 is disposed.
                                    JPanel panx = new JPanel();
                                    JPanel panx2 = new JPanel();
                                    JLabel labelx = new JLabel("Felicitări! Aţi modificat datele membrului în baza de date.");
                                    panx.add(labelx);
                                    JButton butonx = new JButton("Ieşire");
                                    panx2.add(butonx);
                                    JScrollPane scrollPanex = new JScrollPane(panx);
                                    fereastra1.repaint();
                                    // Rebuilds the caller's birthday panel, when one was passed,
                                    // from Rapoarte: church name, current login, then one line per
                                    // qualifying row of rutina_Onomastica.
                                    raportul = new Rapoarte();

                                    if (panel_onomastici
                                            != null) {
                                        panel_onomastici.removeAll();

                                    }
                                    raportul.denumire_biserica(partitia.Partitia1);

                                    if (panel_onomastici
                                            != null) {
                                        panel_onomastici.setLayout(new BoxLayout(panel_onomastici, BoxLayout.Y_AXIS));
                                    }
                                    JPanel panxxxx = new JPanel();
                                    panxxxx.setLayout(null);
                                    panxxxx.setSize(360, 40);
                                    panxxxx.setLocation(10, 10);
                                    String numele_Bisericii = raportul.biserica;
                                    // Shows raportul.optional instead of the church name when it
                                    // is non-empty and differs from it.
                                    if (!raportul.biserica.equals(raportul.optional) && !"".equals(raportul.optional)) {
                                        numele_Bisericii = raportul.optional;
                                    }
                                    JLabel lab1 = new JLabel("      Biserica principală: " + numele_Bisericii);

                                    lab1.setForeground(Color.red);

                                    lab1.setFont(new Font("Serif", Font.BOLD, 15));
                                    JLabel user = new JLabel("      Utilizatorul actual: " + decrypt13);
                                    user.setForeground(Color.red);

                                    user.setFont(new Font("Serif", Font.BOLD, 15));

                                    if (panel_onomastici
                                            != null) {
                                        panel_onomastici.add(Box.createVerticalStrut(10));

                                    }
                                    if (panel_onomastici
                                            != null) {
                                        panel_onomastici.add(lab1);

                                    }
                                    if (panel_onomastici != null) {
                                        panel_onomastici.add(user);
                                    }
                                    if (panel_onomastici
                                            != null) {
                                        panel_onomastici.add(Box.createVerticalStrut(15));

                                    }
                                    ResultSet rezultat = raportul.rutina_Onomastica(raportul.biserica, partitia.Partitia1);
                                    boolean adauga_s = true;
                                    String numele_lunii_curente = "";
                                    // numarul_Lunii "1" to "12" maps to a Romanian month name; any
                                    // other value leaves the name empty.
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
                                    JLabel denumire_luna = new JLabel("                                    Sărbătoriții lunii " + numele_lunii_curente + " " + raportul.anul_curent + ":");
                                    denumire_luna.setForeground(Color.BLUE);

                                    denumire_luna.setFont(new Font("Serif", Font.BOLD, 15));
                                    denumire_luna.setSize(360, 40);
                                    denumire_luna.setLocation(10, 40);

                                    SimpleDateFormat dateformatDDMMYYYY2 = new SimpleDateFormat("yyyy.MM.dd");
                                    java.util.Date data2 = new java.util.Date();
                                    new StringBuilder(dateformatDDMMYYYY2.format(data2.getTime()));
                                    java.util.Date date = new java.util.Date();

                                    java.util.Date date_nastere = new java.util.Date();
                                    String str_date2 = "";
                                    String str_date = date.toString();
                                    System.out.println("data curenta " + date);

                                    int year = 0;
                                    int day = 0;
                                    String dayint = "";
                                    int dayint2 = 0;
                                    String zi2 = "";
                                    String luna2 = "";
                                    String an2 = "";
                                    Calendar cal = Calendar.getInstance();
                                    Calendar cal2 = Calendar.getInstance();
                                    cal.setTime(date);
                                    long milliseconds1 = cal.getTimeInMillis();
                                    long milliseconds2 = 0;
                                    long diff = 0;
                                    long diffDays = 0;

                                    // raportul.anul_curent must parse as an integer; it is the
                                    // year ages are counted to.
                                    int an_curent = Integer.parseInt(raportul.anul_curent);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                                    // pentru calcul interval
                                    String an_curent_string = "";
                                    int an_nasterex = 0;
                                    int rezultat_diferenta = 0;
                                    int i = 0;

                                    int j1 = 1;

                                    // The result is counted first by moving to its last row, then
                                    // the report connection is closed and the query run again for
                                    // a fresh result to walk; the label array is sized by that
                                    // first count.
                                    try {
                                        int numar_onomastici = 0;
                                        if (rezultat != null) {
                                            rezultat.last();
                                            numar_onomastici = rezultat.getRow();

                                        }
                                        if (raportul.con11 != null) {
                                            raportul.con11.close();
                                        }

                                        rezultat = raportul.rutina_Onomastica(raportul.biserica, partitia.Partitia1);
                                        System.out.println("numar de sarbatoriti " + numar_onomastici);
                                        // A new local array shadows the parameter of the same
                                        // name; it must cover every row of the second run, since i
                                        // grows by one per row.
                                        JLabel[] membri_onomastica = new JLabel[numar_onomastici];
                                        if (rezultat != null) {

                                            while (rezultat.next()) {
                                                String ppp = "";
                                                // Column 3 is the birth date; it is moved to the
                                                // current year to compare with today, and columns 1
                                                // and 2 are printed before the message.
                                                date_nastere = rezultat.getDate(3);
                                                str_date2 = date_nastere.toString();
                                                an_curent_string = sdf.format(rezultat.getDate(3)).toString();
                                                zi2 = an_curent_string.substring(8, 10);
                                                luna2 = an_curent_string.substring(5, 7);
                                                an_curent_string = an_curent_string.substring(0, 4);
                                                pentru_calendar = raportul.anul_curent + "." + luna2 + "." + zi2;
                                                pentru_calendar2 = zi2 + "." + luna2 + "." + raportul.anul_curent;
                                                try {
                                                    date_nastere = sdf.parse(pentru_calendar);
                                                } catch (ParseException e2) {
                                                }

                                                cal2.setTime(date_nastere);
                                                milliseconds2 = cal2.getTimeInMillis();
                                                // Whole days from now to this year's birthday at
                                                // midnight, truncated toward zero: now at 10:00 and
                                                // a birthday in two days gives 38 hours, so 1.
                                                diff = milliseconds2 - milliseconds1;
                                                diffDays = diff / (24 * 60 * 60 * 1000);
                                                an_nasterex = Integer.parseInt(an_curent_string);
                                                // Age reached this year; 0 or less, as for a birth
                                                // date in the current year, prints no line.
                                                rezultat_diferenta = an_curent - an_nasterex;

                                                // The month heading is added once, before the first
                                                // row, and only when a panel was passed.
                                                if (adauga_s == true && panel_onomastici
                                                        != null) {
                                                    panel_onomastici.add(denumire_luna);
                                                    panel_onomastici.add(Box.createVerticalStrut(5));

                                                }
                                                adauga_s = false;
                                                // diffDays is raised by one for the future checks
                                                // and lowered again after them: a birthday tomorrow,
                                                // with now at 10:00, gives 14 hours, 0 days, then 1,
                                                // the tomorrow line; two days ahead gives 1, then 2,
                                                // the in-N-days line.
                                                diffDays++;
                                                System.out.println("Rezultate: " + rezultat_diferenta + " " + diffDays);

                                                if (rezultat_diferenta > 0 && diffDays > 1) {
                                                    ppp = " " + j1 + ". " + " " + rezultat.getString(1) + " " + rezultat.getString(2) + " împlinește peste " + diffDays + " zile (" + pentru_calendar2 + ")" + "  -  " + rezultat_diferenta + " ani";

                                                    membri_onomastica[i] = new JLabel(ppp);
                                                    membri_onomastica[i].setFont(new Font("Serif", Font.BOLD, 15));
                                                    if (panel_onomastici
                                                            != null) {
                                                        panel_onomastici.add(membri_onomastica[i]);
                                                    }
                                                    j1++;
                                                }
                                                // str_date joins the birth year and month with
                                                // today's day of the month, so it equals the stored
                                                // birth date only when the birth day is today's day
                                                // number: born 1990-05-07 and today the 7th gives
                                                // 1990-05-07.
                                                year = cal.get(Calendar.YEAR);
                                                day = cal.get(Calendar.DAY_OF_MONTH);

                                                dayint = Integer.toString(day);
                                                dayint2 = dayint.length();
                                                if (dayint2 == 1) {
                                                    dayint = "0" + dayint;
                                                }
                                                str_date = an_curent_string + "-" + luna2 + "-" + dayint;
                                                System.out.println("Date egale: " + str_date + " " + str_date2);
                                                if (rezultat_diferenta > 0 && diffDays == 1 && !str_date.equals(str_date2)) {
                                                    ppp = " " + j1 + ". " + " " + rezultat.getString(1) + " " + rezultat.getString(2) + " împlinește mâine (" + pentru_calendar2 + ")" + "  -  " + rezultat_diferenta + " ani";

                                                    membri_onomastica[i] = new JLabel(ppp);
                                                    membri_onomastica[i].setFont(new Font("Serif", Font.BOLD, 15));
                                                    if (panel_onomastici
                                                            != null) {
                                                        panel_onomastici.add(membri_onomastica[i]);
                                                    }
                                                    j1++;
                                                }
                                                diffDays--;

                                                // A birthday today: now 10:00 and the birthday at
                                                // midnight give minus 10 hours, truncated to 0,
                                                // raised to 1, skipped by the tomorrow line because
                                                // the days match, then back to 0 here.
                                                if (rezultat_diferenta > 0 && diffDays == 0 && str_date.equals(str_date2)) {
                                                    ppp = " " + j1 + ". " + " " + rezultat.getString(1) + " " + rezultat.getString(2) + " a împlinit astăzi " + rezultat_diferenta + " ani. La mulți ani!";

                                                    membri_onomastica[i] = new JLabel(ppp);
                                                    membri_onomastica[i].setFont(new Font("Serif", Font.BOLD, 15));
                                                    membri_onomastica[i].setForeground(Color.red);
                                                    if (panel_onomastici
                                                            != null) {
                                                        panel_onomastici.add(membri_onomastica[i]);
                                                    }

                                                    j1++;
                                                }

                                                i++;
                                            }

                                        }
                                        if (panel_onomastici
                                                != null) {

                                            panel_onomastici.repaint();
                                            panel_onomastici.validate();
                                        }

                                        if (raportul.con11 != null) {
                                            raportul.con11.close();
                                        }
                                    } catch (SQLException eeeeee) {
                                    }

                                    final JDialog fram = new JDialog();
                                    fram.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                                    fram.setTitle("Succes!");

                                    // Both the Ieşire button and closing the window set the flag
                                    // label to "true" for the caller.
                                    butonx.addActionListener(new ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                            fereastra_modifica.setText("true");
                                            fram.dispose();
                                        }
                                    });
                                    // The edit dialog is closed before the success dialog opens.
                                    fram1.dispose();
                                    fram.setResizable(false);
                                    fram.pack();
                                    fram.setLocation(500, 200);
                                    fram.setSize(450, 110);
                                    fram.add(scrollPanex, BorderLayout.CENTER);
                                    fram.add(panx2, BorderLayout.SOUTH);
                                    fram.addWindowListener(new WindowAdapter() {
                                        @Override
                                        public void windowClosing(WindowEvent e) {
                                            fereastra_modifica.setText("true");
                                        }
                                    });
                                    fram.setVisible(true);

                                }
                            } else {

                                // Afişează mesaj marcând câsuţele necompletate cu roşu!
                                frame = new JDialog();
                                frame.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                                frame.setTitle("Date necompletate");
                                frame.setResizable(false);
                                Container pan = frame.getContentPane();
                                JButton butonx = new JButton("  Ieşire  ");
                                butonx.addActionListener(new ActionListener() {
                                    @Override
                                    public void actionPerformed(ActionEvent e) {
                                        frame.dispose();
                                    }
                                });
                                panelNecesar.add(butonx);
                                pan.add(Scroll);
                                frame.pack();
                                frame.setLocation(500, 50);
                                frame.setSize(400, 550);
                                frame.setVisible(true);
                            }
                            con13.close();
                        } catch (SQLException ex) {
                            Logger.getLogger(Management_biserici.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }
            }
        });

        // The save button sits alone in the bottom strip under the tabs.
        panx5.add(butonx);
        pane.add(tabbedPane, BorderLayout.CENTER);
        pane.add(panx5, BorderLayout.SOUTH);
        pane.setSize(620, 500);
        pane.validate();
        fram1.setResizable(
                false);
        fram1.setLocation(
                250, 10);
        fram1.setSize(
                720, 700);

        fram1.validate();
        // Closing the edit dialog with the window control sets the flag for the caller.
        fram1.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                fereastra_modifica.setText("true");
                System.out.println("FEREASTRA>>>>" + fereastra_modifica.getText().toString());
            }

        }
        );
        // Hiding the dialog, which disposing it does, also sets the flag; the other three events
        // only print.
        fram1.addComponentListener(new ComponentListener() {
            @Override
            public void componentHidden(ComponentEvent e) {
                fereastra_modifica.setText("true");
            }

            @Override
            public void componentMoved(ComponentEvent componentEvent) {
                System.out.println("dialog moved");
            }

            @Override
            public void componentResized(ComponentEvent componentEvent) {
                System.out.println("dialog resized");
            }

            @Override
            public void componentShown(ComponentEvent componentEvent) {
                System.out.println("dialog shown");
            }

        });

        // Closing disposes the dialog, which releases the blocking setVisible call below.
        fram1.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        fram1.setVisible(
                true);
    }

    /**
     * Replaces a stored photo: closes the confirmation, lets the user pick a .gif, .jpg, .png or
     * .bmp file and, when the image reader can decode it, deletes the old file and clears the
     * stored path at once, then shows the new image scaled to 140 by 100. filex and numePoza carry
     * the choice to the save.
     */
    public void alege(){
        framxx.dispose();
        JFileChooser chooser = new JFileChooser ();
                    File dir = new File(".");
                    chooser.setCurrentDirectory(dir);
                    // Matches the extension without regard to case; directories stay visible so
                    // the user can browse into them.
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
                            return "Doar Imagini .gif .jpg .png şi .bmp";
                        }
                    }
                    );
                    numeFotografie="";
                    fiile=0; //dimensiunea pozei în KB
                    // With the all-files filter off, only the image filter is offered.
                    chooser.setAcceptAllFileFilterUsed(false);
                    // Shown with a new JFrame as parent; the call blocks until the user approves
                    // or cancels.
                    int option = chooser.showOpenDialog(new JFrame());
                    System.out.println("Chooser: " +option);
                    // A file the image reader cannot decode counts as no choice, so the old photo stays.
                    if(option == JFileChooser.APPROVE_OPTION && citesteImagine(chooser.getSelectedFile()) != null){
                        File sf = chooser.getSelectedFile();
                      fiile = ((sf.length()/1024));  // Se determina dimensiunea in KB a fisierului
                      numeFotografie = sf.getAbsolutePath();
                      numePoza=sf.getName();
                      System.out.println(numeFotografie);
                      System.out.println(numePoza);
                      System.out.println("Dimnensiunea pozei: "+fiile);
                    }
                    // Cancelling, or an undecodable file, leaves numeFotografie as "" because of the
                    // reset above, so it leads to the error dialog.
                    if(!numeFotografie.equals("")){ 
                         try {
                             // Removes the preview and, if present, the stored-photo label before
                             // the new preview takes their place.
                             panx3.remove(label);
                             if(panx3.isAncestorOf(label2)) panx3.remove(label2); 
                             // şterge poza veche de pe disc şi din baza de date
                             // A stored path whose file is already gone is no error.
                             File fisier_poza2 = new File(cale_Foto);
                             // The old file and its database path are removed here, as soon as a
                             // decodable image is chosen, not when the save button is pressed.
                             FileUtils.deleteQuietly(fisier_poza2);
                             Sterge_poza(index_Persoana,numeBiserica, cale_Foto);
                             cale_Foto="";
                             
                             filex = new File(numeFotografie);
                             // The file is decoded again here; citesteImagine already read it once
                             // in the condition above.
                             final BufferedImage image = ImageIO.read(filex);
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
                         panel1.repaint();
                                 // Error dialog for a cancelled or undecodable choice; the preview
                                 // is left as it was.
                                 JDialog fram = new JDialog();
                                 fram.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                                 fram.setTitle("Eroare!");
                                 JPanel panx = new JPanel(); JPanel panx2 = new JPanel();
                                 JLabel labelx = new JLabel("Eroare! Nu s-a selectat nicio imagine.");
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

    /**
     * Returns the first selected item as a String, or the literal text "null" when nothing is
     * selected, which matches none of the option labels, so callers fall into their branch for a
     * real choice. A non-String item fails the cast.
     */
    private static String selectedString(ItemSelectable is)
    {   //obţine primul element selectat
        Object selected[] = is.getSelectedObjects();
        return ((selected.length == 0) ? "null" : (String)selected[0]);
    }
    /**
     * Accepts only dd.MM.yyyy with two-digit day and month: the trimmed text must have exactly the
     * 10 characters of the pattern, and a non-lenient parse must succeed. "07.03.2021" passes,
     * "7.3.2021" fails on length, "30.02.2021" fails the parse, and null gives false; the length
     * check also rejects trailing text that parse alone would ignore.
     */
    public boolean isValidDate(String inDate)
    { //Verifică dacă formatul de dată este corect
         if (inDate == null)
           return false;
          SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        if (inDate.trim().length() != format.toPattern().length())
            return false;
      format.setLenient(false);
       try
       {format.parse(inDate.trim());}
       catch (ParseException pe)
       { return false;}
      return true;}

    /**
     * Picks a first photo when none is stored: the same chooser and decode check as alege, but
     * nothing is deleted; the new preview replaces any earlier preview and the stored-photo label.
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
                    // A file the image reader cannot decode counts as no choice, so the old photo stays.
                    if(option == JFileChooser.APPROVE_OPTION && citesteImagine(chooser.getSelectedFile()) != null){
                        File sf = chooser.getSelectedFile();
                      fiile = ((sf.length()/1024));  // Se determina dimensiunea in KB a fisierului
                      numeFotografie = sf.getAbsolutePath();
                      numePoza=sf.getName();
                      System.out.println(numeFotografie);
                      System.out.println(numePoza);
                      System.out.println("Dimnensiunea pozei: "+fiile);
                    }
                    // An empty numeFotografie after the chooser means cancel or an undecodable
                    // file and leads to the error dialog.
                    if(!numeFotografie.equals("")){
                          
                        try {
                        panx3.remove(label);
                        if(panx3.isAncestorOf(label2)) panx3.remove(label2);
                        filex = new File(numeFotografie);
                        final BufferedImage image = ImageIO.read(filex);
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
                                 JLabel labelx = new JLabel("Eroare! Nu s-a selectat nicio imagine.");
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
    /** The image in the file, or null when the image reader cannot read or decode it. */
    private static BufferedImage citesteImagine(File f) {
        try {
            return ImageIO.read(f);
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * Same behaviour as selectedString.
     */
    private static String selectedString2(ItemSelectable is)
    {   //obţine primul element selectat
        Object selected[] = is.getSelectedObjects();
        return ((selected.length == 0) ? "null" : (String)selected[0]);
    }

    /**
     * Same checks as isValidDate.
     */
    public boolean isValidDate2(String inDate)
    {  //Verifică dacă formatul de dată este corect
         if (inDate == null)
           return false;
          SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        if (inDate.trim().length() != format.toPattern().length())
            return false;
       format.setLenient(false);
       try
       {format.parse(inDate.trim());}
       catch (ParseException pe)
       { return false;}
      return true;}

    /**
     * Reads the Selectii table of this church with the login already in decrypt13 and decrypt23;
     * any failure is printed and leaves Unnume and Unprenume unchanged.
     */
    public void Execut_selectie(String Nume,String Prenume,String numeBiserica){
    try {
                Class.forName("com.mysql.jdbc.Driver").newInstance();
                con6 = null;
                rs63 = null;
                // Concatenation runs left to right, so the two chars are appended as text, giving
                // the same database name as the other connection URLs.
                con6 = DriverManager.getConnection("jdbc:mysql://localhost/eviden"+'\u0163'+'\u0103'+"_biserici?characterEncoding=UTF-8", decrypt13, decrypt23);
                stmt6=con6.createStatement();
                // numele bazei de date este un identificator, deci se dublează backtick-urile
                rs63=stmt6.executeQuery("SELECT * FROM `"+numeBiserica.replace("`", "``")+"`.`Selectii`");
                // After the loop, Unnume and Unprenume hold columns 2 and 3 of the last row, or are
                // unchanged when Selectii is empty.
                while(rs63.next()){
                    Unnume=rs63.getString(2);
                    Unprenume=rs63.getString(3);
                }
                 if (con6!=null)
                rs63.close();
                con6.close();}
                catch (Exception e) {
                 System.err.println("Exception: " + e.getMessage()); }
   }

    /**
     * Opens the spouse picker, a modal table of candidate members from the church's Persoane
     * table, narrowed by typing; its button writes the choice into the Selectii row and the spouse
     * fields of the edit dialog. Combo[0] must be set: with ALEGE it only shows a dialog asking
     * for the sex first.
     */
    public void Persoane1() { 
        if(!Combo[0].getSelectedItem().toString().equals("ALEGE")){   
        //citim datele pentru logarea utilizator in MySql 
       
        try {
            // The login is read again from the mysql_user file and decrypted below before the
            // first listing.
            BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1+"/.Evidenta_biserici/"+"mysql_user"));
            user13=in.readLine().toString(); 
            pass13=in.readLine().toString();
            in.close();
        } //end try
        catch (IOException e1) {
        }    
        
        // Eight columns: number, surname, first name, birth date, photo, then index, sex code and
        // age, which are hidden further down.
        datax = new Object[0][8];
        coloanex= new String[] { "Nr.", "Nume", "Prenume", "Data Na\u015fterii", "Fotografie","index","sexul","varsta"};
        modelx = new DefaultTableModel(datax, coloanex);
        
        int fg=1;
        Font font = new Font("Serif", Font.BOLD, 14);
        Font font2 = new Font("Serif", Font.BOLD, 16);
        // Cells are read-only; getColumnClass makes column 4 an Icon column so the table draws the
        // photo instead of text.
        tablex = new JTable(modelx) {
            public boolean isCellEditable(int rowIndex, int vColIndex) {
                return false;
            }
            public Class<?> getColumnClass(int column) {
                if(column == 4)
                    return Icon.class;
                else
                    return String.class;
            }
              // The default renderer object is shared by all columns of a class, so the alignment
              // is set on every call; otherwise the last column drawn would decide it for the
              // others.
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

    // Number column 75 wide, name columns up to 200, birth date fixed at 140, photo up to 140.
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
    // Columns 5 to 7 are squeezed to zero width so they stay hidden yet keep index, sex code and
    // age for the Modifică button.
    colx[5] =tablex.getColumnModel().getColumn(5);    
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
         
         // Bărbat lists rows whose Sexul is 0 and Femeie rows whose Sexul is 1; the other filters
         // match the typed search below.
         if(Combo[0].getSelectedItem().toString().equals("B\u0103rbat")){
            
          resultset2x = stmt4x.executeQuery("SELECT * FROM `"+numeBiserica+"`.`Persoane` WHERE ((`Persoane`.`\u00cen via\u0163\u0103` LIKE '1') AND (`Persoane`.`Transfer din biseric\u0103` LIKE '') AND (`Persoane`.`Sexul` LIKE '0') AND (`Persoane`.`index_Familii` LIKE '0')AND (`Persoane`.`Data excluderii` LIKE '1800-01-01')) ORDER BY `Persoane`.`Nume` ASC");
         }  
         if(Combo[0].getSelectedItem().toString().equals("Femeie")){
            
          resultset2x = stmt4x.executeQuery("SELECT * FROM `"+numeBiserica+"`.`Persoane` WHERE ((`Persoane`.`\u00cen via\u0163\u0103` LIKE '1') AND (`Persoane`.`Transfer din biseric\u0103` LIKE '') AND (`Persoane`.`Sexul` LIKE '1') AND (`Persoane`.`index_Familii` LIKE '0')AND (`Persoane`.`Data excluderii` LIKE '1800-01-01')) ORDER BY `Persoane`.`Nume` ASC");
         }  
     
     //Call of the method that updates the table with the resultset
     ActualizareTabelx(resultset2x,datax); 
     Searchx.requestFocusInWindow();     
     } catch (Exception e1) {
        } finally {

            // The connection and result set are closed whether the listing succeeded or not.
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
        
       // Searchx and fereastrax are recreated on every call, after the first listing.
       Searchx=new JTextField(20);
       fereastrax=new JDialog(); 
       fereastrax.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);       
       fereastrax.setTitle("Adaugare so\u0163 sau so\u0163ie prin slec\u0163ie");
        
    //ascultator pentru textul tastat in JTextField

        KeyListener keyListener= new KeyListener() {
        public void keyPressed(KeyEvent keyEvent) {

            printIt("Pressed", keyEvent);
            i3=0;
        }

        public void keyReleased(KeyEvent keyEvent) {

            printIt("Released", keyEvent);
            i3=0;
        }

        public void keyTyped(KeyEvent keyEvent) {

            printIt("Typed", keyEvent);
            i3=1;
        }
 
        private void printIt(String title, KeyEvent keyEvent) {
            Rezultatx= Searchx.getText().toString();
        // get the keyCode   
        int keyCode = keyEvent.getKeyCode();
        // get the key text
        String keyString = KeyEvent.getKeyText(keyCode);

            // Each typed key opens a new connection, runs the parameterised search, empties the
            // model and refills it through ActualizareTabelx.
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
         PreparedStatement cautare = con2x.prepareStatement("SELECT * FROM `"+numeBiserica+"`.`Persoane` WHERE ((`Persoane`.`Nume` LIKE ?)AND (`Persoane`.`\u00cen via\u0163\u0103` LIKE '1') AND (`Persoane`.`Transfer din biseric\u0103` LIKE '')AND (`Persoane`.`Data excluderii` LIKE '1800-01-01') AND (`Persoane`.`Sexul` LIKE ?) AND (`Persoane`.`index_Familii` LIKE '0')) ORDER BY `Persoane`.`Nume` ASC");
         // The typed text is a prefix match on Nume. A % or _ in the text acts as a LIKE wildcard.
         // Like the first listing, only members of the other sex with no family are listed.
         cautare.setString(1, Rezultatx+"%");
         cautare.setString(2, Combo[0].getSelectedItem().toString().equals("B\u0103rbat") ? "0" : "1");
         stmt3x = cautare;     
         
          resultsetx = cautare.executeQuery();
     //Call of the method that updates the table with the resultset
      
            modelx.getDataVector().removeAllElements();
        
            ActualizareTabelx(resultsetx,datax);
            fereastrax.repaint();
            Searchx.requestFocusInWindow();
        
    } catch (Exception e) {
        System.err.println ("Exception: " + e.getMessage());
    } finally {

        // The search connection and its result set are closed after every typed key, even when the
        // search failed.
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
                // Writes the selected member into the single Selectii row: name, sex code from
                // hidden column 6, age from hidden column 7 and index from hidden column 5.
                Execut_selectiex(tablex.getValueAt(Rindx, 1).toString(),tablex.getValueAt(Rindx, 2).toString(),numeBiserica,tablex.getValueAt(Rindx, 6).toString(),tablex.getValueAt(Rindx,7).toString(),tablex.getValueAt(Rindx,5).toString());
                Unnume=tablex.getValueAt(Rindx, 1).toString();
                Unprenume=tablex.getValueAt(Rindx, 2).toString();
                Casute[22].setText(tablex.getValueAt(Rindx, 1).toString()+" "+tablex.getValueAt(Rindx, 2).toString());      
                Casute[22].setEditable(true);
                // Checking select_sot fires its listener, which clears sot_sotie2 and unlocks
                // Casute[22]; the label is set only afterwards, so this order keeps the picked
                // name.
                select_sot.setSelected(true);
                sot_sotie2.setText(Casute[22].getText());
                // Column 3 holds the StringBuilder birth date, or null for a date that was not
                // shown, so the spouse birth field gets that text or "".
                Casute[26].setText(java.util.Objects.toString(tablex.getValueAt(Rindx, 3), ""));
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
            // Shown instead of the picker when Combo[0] is still ALEGE, since the candidate list
            // depends on the sex.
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
    /**
     * Ignores intermediate events while a selection is still changing, then records the final
     * selection.
     */
    private class RowListenerx implements ListSelectionListener {
    
    public void valueChanged(ListSelectionEvent event) {
        if (event.getValueIsAdjusting()) {
            return;
        }
    System.out.println("ROW SELECTION EVENT. ");
    outputSelectionx();
  }
}
    /**
     * Same as the row listener, for changes of the selected column.
     */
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
     * Appends one picker row per result row whose column 3 is non-empty, numbering from 1 and
     * using i3 as the row index; column 19 is a photo path, 5 the birth date, 1 the index and 7
     * the sex code. The model must be empty on entry, because cells are written at row i3 counted
     * from 0.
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
                     // Only an existing file is read; a photo path whose file is missing gives the
                     // row no icon.
                     if(fis2.exists()){
                         
                          try {
                              imagex=ImageIO.read(fis2);
                          } //end try
                          catch (IOException ex) {
                              Logger.getLogger(Persoane.class.getName()).log(Level.SEVERE, null, ex);
                              imagex = null;
                          }
                          
                        // 140x100 matches the Fotografie column width and the row height set
                        // below. A file the image reader cannot decode gets no photo.
                        iconx = null;
                        if (imagex != null) {
                        Image newImg1= imagex.getScaledInstance(140, 100, java.awt.Image.SCALE_SMOOTH);
                         iconx=new ImageIcon(newImg1);
                        }
                        lbl1.setText(value);
                      lbl1.setIcon(iconx); 
               
                     }           
                    }           
                    if(!set1.getString(3).equals("")){ 
                    // The zero-row template adds one row of nulls, which the setValueAt calls
                    // below fill.
                    modelx.addRow(data2);
                     
                 if(!set1.getString(19).equals("")){
                                           if(fis2.exists()){
                         tablex.setValueAt(iconx, i3, 4);
                         // Rows with a photo are 100 pixels high to fit the 140 by 100 icon.
                         tablex.setRowHeight(i3, 100);
                                           }
                 }
                        
                        
                // Column 0 shows a 1-based number: row 0 shows 1.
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
        
              // A stored date that formats as 01.01.1800 leaves the date cell null.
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
                // When the photo column has zero width every row goes back to 20 pixels.
                if(tablex.getColumn("Fotografie").getWidth()==0){
                    for(int x=0;x<tablex.getRowCount();x++){
                    tablex.setRowHeight(x,20);
                    }

                }   

                } catch (SQLException ex) {
                    Logger.getLogger(Persoane.class.getName()).log(Level.SEVERE, null, ex);
                }

    }
	
	
		/**
		 * Prints the lead selection and stores the last selected row and column in Rindx and
		 * Coloanax; with single selection that is the one selected row.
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
		 * Runs one update with a single string parameter and returns the affected row count; the
		 * statement is closed even when the update throws, and the exception still reaches the
		 * caller.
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
		 * Overwrites the Selectii row whose index is 1 with the given spouse data; there is one
		 * such row, so each call replaces the previous choice. Needs decrypt13 and decrypt23; any
		 * failure is printed and swallowed.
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
		 * Loads the Fotografie value for the person with this index into cale_Foto; with several
		 * rows the last wins, with none cale_Foto keeps its value. Any failure is swallowed.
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
		 * Sets Fotografie to "" for the person with this index; deleting the file itself is done
		 * by the callers, the delete button and alege.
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
		 * Fills the family tab from the database: first Combo[11] from column 12 of the person's
		 * row, then, chosen by table column 5, the Familii row where this person is the husband or
		 * the wife. Each found row marks the person married, unlocks the spouse fields and sets
		 * indexFamilie; the spouse comes from Persoane when the other member number is not "0",
		 * else from the Familii row. Any exception ends the fill silently.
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
		  		 	// Prepared once and rerun for the spouse's member number inside the loops
		  		 	// below.
		  		 	PreparedStatement ps3x = con10.prepareStatement("SELECT * FROM `"+numeBaza(numeBiserica)+"`.`Persoane` WHERE `index` = ?");
		  		 	 stmt3x = ps3x;
		  		 	PreparedStatement ps3x21 = con10.prepareStatement("SELECT * FROM `"+numeBaza(numeBiserica)+"`.`Persoane` WHERE `index` = ?");
		  		 	 stmt3x21 = ps3x21;
		  		 	ps3x21.setString(1, tabel.getValueAt(randul, 72).toString());
		  		 	rsx2 = ps3x21.executeQuery();
		  		 				while (rsx2.next()){
		  		 					// Column 12 holds the civil status; selecting it fires the
		  		 					// Combo[11] listener, which locks or unlocks the spouse fields
		  		 					// to match.
		  		 					Combo[11].setSelectedItem(rsx2.getString(12));
		  		 				}
		  		 			   			  		 	
		  		 			if (tabel.getValueAt(randul, 5).toString().equals("bărbat") && !tabel.getValueAt(randul, 5).toString().equals("")){
		  		 	 // Familii columns used in this branch: 1 family index, 10 wife's member
		  		 	 // number, 11 and 12 civil and religious dates, 8 faith, 9 attendance, 7
		  		 	 // passed on as age, and 2, 15 and 17 when the wife is not a member.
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
		  		 			// The wife has a member number: her name and birth date come from her
		  		 			// Persoane row, columns 3, 4 and 5, and the choice is stored in
		  		 			// Selectii with sex code 0.
		  		 			if (!rs10.getString(10).equals("0")){
		  		 				System.out.println("Soţia apare ca membră a bisericii cu indexul: "+rs10.getString(10));
		  		 				indexSotie = rs10.getString(10);
		  		 				 ps3x.setString(1, rs10.getString(10));
		  		 				 rsx = ps3x.executeQuery();
		  		 				while (rsx.next ()){		
		  		 					System.out.println("Numele soţiei din famlie: "+rsx.getString(3));
									System.out.println("Prenumele soţiei din famlie: "+rsx.getString(4));
									Execut_selectiex(rsx.getString(3),rsx.getString(4), numeBiserica, "0", rs10.getString(7), rs10.getString(10));	
									Nume_pre = (rsx.getString(3)+ " "+rsx.getString(4));
									Casute[22].setText(Nume_pre);
									sot_sotie2.setText(Nume_pre);
									Data_civ = rs10.getString(11);						 		
									// Dates are stored yyyy-MM-dd and shown dd.MM.yyyy through
									// format_Converter, whose result is read from f right after
									// each call.
									format_Converter(Data_civ);
									Casute[23].setText(f);;Data_civ = f;
									Data_rel = rs10.getString(12);						 		
									format_Converter(Data_rel);
									Casute[24].setText(f);Data_rel = f;
									Cult_rel = rs10.getString(8);
									// An empty faith value is shown as "-" so the field counts as
									// filled on save.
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
		  		 				// The wife is not a member: her name comes from Familii columns 2
		  		 				// and 15 and her birth date from column 17, used as stored without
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
		  		 		 // Wife branch; here column 6 is the husband's member number, 4 the faith,
		  		 		 // 5 the attendance and 3 is passed on as age.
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
				 				// The husband has a member number: his details come from his
				 				// Persoane row and Selectii gets sex code 1.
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
										// The husband is not a member: his name comes from Familii
										// columns 2 and 15 and his birth date from column 17 as
										// stored.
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
					} finally {
						// con10 is handed to inchide whether or not the body threw.
						inchide(con10);
					}
			   }
		// yyyy-MM-dd -> dd.MM.yyyy
		public void format_Converter(String data){
            // Takes characters by fixed position: "2019-06-15" gives "15.06.2019". The input is
            // not checked; text shorter than 10 characters throws StringIndexOutOfBoundsException
            // and null throws NullPointerException.
            String an, zi, luna;
			an = data.substring(0, 4);
			luna = data.substring(5, 7);
			zi = data.substring(8, 10);
			f = (zi+"."+luna+"."+an);
		}
		
		
		
		/**
		 * Puts the Selectii row back to empty names, Sexul 3, Vârsta 0 and spouse index 0.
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
	 * For a married person marked deceased: reads the spouse's member number from Familii row
	 * indexFamilie, the wife's when Combo[0] is Bărbat and the husband's otherwise; marks the
	 * spouse văduv(ă) and this person necăsătorit(ă), sets both family indices to 0 and deletes
	 * the family row.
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
				// Each update commits on its own under JDBC auto-commit, so if one throws, the
				// ones before it stay applied and the rest are skipped.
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
	  * For a status other than căsătorit(ă): finds the spouse's member number in Familii row
	  * indexFamilie by the same sex rule and detaches only the spouse by setting index_Familii to
	  * 0; nothing is changed when no number is found.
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
			 * Sets this person's index_Familii to 0 and deletes the Familii row; it always returns
			 * "", which the save does not use.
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
