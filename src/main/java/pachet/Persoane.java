/*
 * Shows the active members of the current church in a table with a search box, a criteria list and
 * column show or hide lists. initializare_fereastra must run first. It reads and decrypts the
 * saved database user and password, finds the current church name, builds the table and the
 * window, and does the first load. Each load runs through Reincarca, which opens a fresh
 * connection and runs the member query plus five join queries. ActualizareTabel then fills one row
 * per member, and ActualizareTabel2 adds the related values by matching the hidden index columns.
 * The credential fields, name, model, col and Rind are shared by all these methods, and
 * ObtineSotSotie1 reuses con1, stmt and rs.
 */
package pachet;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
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
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Persons window: the living, not transferred, not excluded members of the current church, one
 * row each in 77 columns (72 = person index, 71 = family index, 76 = the photo), of which only
 * the chosen ones are shown (the others have width 0). Search by the first letters of the name
 * and by criteria. The buttons Adauga, Modifica, Sterge and Imprimanta get their actions from
 * Familii.Executa_Tot.
 */
public class Persoane {
    /**
     * Resolves the base folder under which the mysql_user credential file is read.
     */
    public CalePartitie partitia;
    /**
     * The internal window. It is created once per initializare_fereastra call and disposed by
     * Iesire.
     */
    public JInternalFrame fereastra;
    public JComponent c;
    public JPanel controls;
    public JTable table;
    public DefaultTableModel model;
    /**
     * Has zero rows, so each addRow(data) appends a row whose cells the model pads to the 77
     * columns and leaves empty, ready for setValueAt.
     */
    public Object[][] data;
    /**
     * One entry per model column, filled in initializare_fereastra. Latime changes widths through
     * it.
     */
    public TableColumn[] col;
    public JScrollPane scrollPane11;
    public JTextField Search;
    /**
     * Index 0 of each combo is a heading item that the listeners ignore.
     */
    public JComboBox CautareSpecifica, AddC, RemoveC;
    /**
     * Adauga, Modifica, Sterge and Imprimanta get no listener here. Only Iesire is wired in this
     * class.
     */
    public JButton Adauga, Modifica, Sterge, Imprimanta, Iesire;
    /**
     * Rind is -1 when no row is selected. The selection listener updates it, and every reload
     * resets it. i counts the rows ActualizareTabel adds.
     */
    public int Rind = -1, Coloana, i;
    /**
     * name is the current church, and numeBaza turns it into the schema name. decrypt1 and
     * decrypt2 are the decrypted user and password that every later connection uses.
     */
    public String name, optionalul, decrypt1, decrypt2, user1, pass1, path, validare;
    /**
     * con1 is used for the setup queries and for ObtineSotSotie1. con2 is opened by each Reincarca
     * call and closed in its finally block.
     */
    public Connection con1, con2;
    public Statement stmt, stmt2, stmt_test, stmtrelation, stmtrelation2, stmtrelation3, stmtrelation4, stmtrelation5;
    /**
     * rs holds the member rows. rs4 to rs8 hold the join results that ActualizareTabel2 merges.
     */
    public ResultSet rs, rs4, rs5, rs6, rs7, rs8, rs_test;
    public JLabel lbl;
    public BufferedImage image;
    public Image newImg;
    public ImageIcon icon;
    /**
     * Hold each date formatted as dd.MM.yyyy. "01.01.1800" is never put in the table, so that cell
     * stays blank.
     */
    public StringBuilder dataNastere, dataBinecuvantarii, dataTransferIn, dataTransferDin, dataPlecare, dataCazSpecial,
            dataSlujitor, dataVenireGrup, dataBotez, dataMembru, dataDeces, dataExcludere;

    /**
     * The 77 headers, in model column order. SchimbaColoana looks columns up by this text, so
     * every entry must stay distinct. Indices 71, 72 and 76 are used directly by the code below.
     */
    public static final String[] coloane = { "Nr.", "Nume", "Prenume", "Data Na\u015fterii", "Locul Na\u015fterii", "Sexul",
            "Telefon Fix", "Telefon Mobil", "Detalii", "Starea financiar\u0103", "Starea civil\u0103", "Tata", "Mama",
            "C.I. (B.I.) Seria", "C.I. (B.I.) Num\u0103rul", "C.N.P.", "Cartier", "Rude grad I Nem\u00e2ntuite",
            "Posesor autoturism", "Tip autoturism", "Locul de munc\u0103", "Terenuri de\u0163inute", "email",
            "Alte meserii cunoscute", "Limbi str\u0103ine cunoscute", "Num\u0103r permis auto", "Serie permis auto",
            "Localitatea", "Strada", "Num\u0103rul", "Bloc", "Scara", "Etaj", "Nr. Apartament", "Zona", "Jude\u0163ul",
            "Venit lunar", "Adus(\u0103) la Binecuv\u00e2ntare", "Data Binecuv\u00e2nt\u0103rii", "Transfer \u00een biseric\u0103",
            "Dat\u0103 transfer \u00een biseric\u0103", "Transfer din biseric\u0103", "Dat\u0103 transfer din biseric\u0103",
            "Plecare temporar\u0103 adresa", "Plecare temporar\u0103 data", "Plecare temporar\u0103 detalii",
            "Caz Special Detalii", "Caz Special Data", "Orar de munc\u0103(schimb I, II, III)", "Slujitor data investirii",
            "Slujitor detalii", "Grupuri data venirii", "Grupuri detalii", "Botezat", "Data botezului",
            "Botezat de Slujitor", "Botezat \u00een Biserica", "Membru din Data", "Modalitatea prin care a devenit membru",
            "Activit\u0103\u0163i \u00een Biseric\u0103", "Observa\u0163ii", "Botezat(\u0103) cu Duhul Sf\u00e2nt",
            "Nebotezat(\u0103) cu Duhul Sf\u00e2nt", "Propriet\u0103\u0163i", "Data decesului", "Data excluderii",
            "Motivul excluderii", "Ocupa\u0163ii", "Slujitori", "Grupuri", "So\u0163/So\u0163ie", "index_Familii", "index",
            "Persoane \u00een \u00eentre\u0163inere", "Situa\u0163ii boal\u0103 familie", "Transport deplasare biseric\u0103",
            "Fotografie" };

    // criteriile de cautare si conditiile lor
    public static final String[] criterii = { "Criterii de c\u0103utare", "To\u0163i membrii", "B\u0103rba\u0163i", "Femei",
            "Boteza\u0163i", "Neboteza\u0163i" };
    public static final String[] conditii = { "", "", " AND `Sexul` = 1", " AND `Sexul` = 0", " AND `Botezat` = 1",
            " AND `Botezat` = 0" };

    /**
     * The file holds the encrypted user on its first line and the encrypted password on its
     * second. x, y, z and w go straight to the JInternalFrame constructor as resizable, closable,
     * maximizable and iconifiable.
     */
    public void initializare_fereastra(String titlu, boolean x, boolean y, boolean z, boolean w) throws Exception {
        partitia = new CalePartitie();
        partitia.Partitia();
        BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1 + "/.Evidenta_biserici/mysql_user"));
        user1 = in.readLine();
        pass1 = in.readLine();
        in.close();
        decrypt1 = SimpleStringCipher.decrypt(user1);
        decrypt2 = SimpleStringCipher.decrypt(pass1);
        Class.forName("com.mysql.jdbc.Driver");
        con1 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
        stmt = con1.createStatement();
        int k = 0;
        // k is read from the index_biserica row with ind = 1 and stays 0 if that row is missing.
        rs = stmt.executeQuery("SELECT `index` FROM `eviden\u0163\u0103_biserici`.`index_biserica` WHERE `ind` = 1");
        while (rs.next()) k = rs.getInt(1);
        // k is used as a LIMIT offset into the churches ordered by index. For example, k = 2
        // selects the third church. If the offset is past the end, no row comes back and name
        // keeps its old value.
        rs = stmt.executeQuery("SELECT `denumire`, `optional` FROM `eviden\u0163\u0103_biserici`.`biserici` ORDER BY `index` LIMIT " + k + ",1");
        while (rs.next()) {
            name = rs.getString(1);
            optionalul = rs.getString(2);
        }
        // Only the setup connection is closed here. Every reload opens its own connection with the
        // decrypted credentials.
        con1.close();

        data = new Object[0][77];
        model = new DefaultTableModel(data, coloane);
        // Cells cannot be edited in place. Column 76 reports Icon as its class, so the JTable
        // draws the stored ImageIcon as a picture instead of text.
        table = new JTable(model) {
            public boolean isCellEditable(int rowIndex, int vColIndex) {
                return false;
            }

            public Class<?> getColumnClass(int column) {
                return column == 76 ? Icon.class : Object.class;
            }
        };
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Clearing the selection fires the listener with -1. The guard keeps the last
                // valid row instead of overwriting it.
                if (table.getSelectedRow() >= 0) Rind = table.getSelectedRow();
            }
        });
        table.getColumnModel().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (table.getSelectedColumn() >= 0) Coloana = table.getSelectedColumn();
            }
        });
        col = new TableColumn[77];
        AddC = new JComboBox();
        RemoveC = new JComboBox();
        AddC.addItem("Adaug\u0103");
        RemoveC.addItem("\u015eterge");
        // Column 0 starts at 45 px and columns 1 to 3 at 150 px. All other columns start hidden at
        // width 0. Nr. and the index columns 71 and 72 are left out of both lists, so the user can
        // never show or hide them.
        for (int k2 = 0; k2 < 77; k2++) {
            col[k2] = table.getColumnModel().getColumn(k2);
            Latime(k2, k2 == 0 ? 45 : k2 < 4 ? 150 : 0);
            if (k2 > 0 && k2 != 71 && k2 != 72) {
                AddC.addItem(coloane[k2]);
                RemoveC.addItem(coloane[k2]);
            }
        }
        // Picking a name in AddC shows that column at 150 px, and picking one in RemoveC hides it.
        // Both paths go through SchimbaColoana.
        AddC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SchimbaColoana(AddC, 150);
            }
        });
        RemoveC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SchimbaColoana(RemoveC, 0);
            }
        });

        Search = new JTextField(20);
        Search.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                // A name is searched by prefix: typing "Pop" binds "Pop%" to LIKE. Text containing
                // an apostrophe does not reload the table. Setting the criteria list to index 0
                // fires its listener, which ignores index 0, so only one reload happens.
                if (!Search.getText().contains("'")) {
                    CautareSpecifica.setSelectedIndex(0);
                    Reincarca(" AND `Nume` LIKE ?", Search.getText() + "%");
                }
            }
        });
        CautareSpecifica = new JComboBox(criterii);
        CautareSpecifica.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Choosing a criterion clears the name box, so the two kinds of search never
                // combine. Index 0 is the heading item and does nothing.
                if (CautareSpecifica.getSelectedIndex() > 0) {
                    Search.setText("");
                    Reincarca(conditii[CautareSpecifica.getSelectedIndex()], null);
                }
            }
        });
        // The first load runs before the window is built. It needs table, col, Search and
        // CautareSpecifica, which are all created above.
        Reincarca("", null);

        fereastra = new JInternalFrame(titlu, x, y, z, w);
        fereastra.setSize(1130, 570);
        fereastra.setLocation(0, 27);
        c = (JComponent) fereastra.getContentPane();
        c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));
        JPanel cautare = new JPanel();
        cautare.add(new JLabel("Caut\u0103 numele persoanelor \u00een func\u0163ie de literele cu care \u00eencep: "));
        cautare.add(Search);
        cautare.add(new JLabel("  sau dup\u0103 criteriile din list\u0103: "));
        cautare.add(CautareSpecifica);
        JPanel coloaneTabel = new JPanel();
        coloaneTabel.add(new JLabel("Adaug\u0103 o coloan\u0103 \u00een tabel: "));
        coloaneTabel.add(AddC);
        coloaneTabel.add(new JLabel(" \u015eterge o coloan\u0103 din tabel: "));
        coloaneTabel.add(RemoveC);
        scrollPane11 = new JScrollPane(table);
        scrollPane11.setPreferredSize(new Dimension(1100, 380));
        controls = new JPanel();
        Adauga = new JButton("Adaug\u0103");
        Modifica = new JButton("Modific\u0103");
        Sterge = new JButton("\u015eterge");
        Imprimanta = new JButton("Imprimant\u0103");
        Iesire = new JButton("Ie\u015fire");
        controls.add(Adauga);
        controls.add(Modifica);
        controls.add(Sterge);
        controls.add(Imprimanta);
        controls.add(Iesire);
        // Iesire only disposes the internal frame and does not touch the connection fields.
        Iesire.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fereastra.dispose();
            }
        });
        c.add(cautare);
        c.add(coloaneTabel);
        c.add(scrollPane11);
        c.add(controls);
        fereastra.setVisible(true);
    }

    // inchide conexiunea, daca a fost deschisa
    static void inchide(Connection con) {
        try {
            if (con != null) con.close();
        } catch (SQLException ex) {
        }
    }

    // latimea 0 ascunde coloana
    public void Latime(int k, int latime) {
        // A width of 0 also sets the maximum to 0, so the user cannot drag a hidden column open.
        // Any other width lifts the maximum. For example, Latime(5, 150) shows column 5 at 150 px,
        // and Latime(5, 0) collapses it.
        col[k].setMinWidth(0);
        col[k].setMaxWidth(latime == 0 ? 0 : Integer.MAX_VALUE);
        col[k].setPreferredWidth(latime);
        col[k].setWidth(latime);
    }

    // arata sau ascunde coloana aleasa din lista, apoi reincarca tabelul (inaltimea randurilor cu fotografie)
    public void SchimbaColoana(JComboBox lista, int latime) {
        // findColumn matches the header text to a model index. The list is reset to its heading so
        // the same name can be picked again. The reload reapplies the row heights, which depend on
        // whether Fotografie is visible.
        if (lista.getSelectedIndex() > 0) {
            Latime(model.findColumn(lista.getSelectedItem().toString()), latime);
            lista.setSelectedIndex(0);
            Reincarca(conditii[CautareSpecifica.getSelectedIndex()], null);
        }
    }

    // reincarca membrii care indeplinesc conditia (cu cel mult un parametru)
    public void Reincarca(String conditie, String valoare) {
        try {
            // Each call opens a new connection, and the finally block closes it even when a query
            // fails. Statements and result sets end with it.
            con2 = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
            stmtrelation = con2.createStatement();
            stmtrelation2 = con2.createStatement();
            stmtrelation3 = con2.createStatement();
            stmtrelation4 = con2.createStatement();
            stmtrelation5 = con2.createStatement();
            PreparedStatement ps = con2.prepareStatement("SELECT * FROM `" + numeBaza(name) + "`.`Persoane` WHERE (`Persoane`.`\u00cen via\u0163\u0103` LIKE '1'"
                    + " AND `Persoane`.`Transfer din biseric\u0103` LIKE '' AND `Persoane`.`Data excluderii` LIKE '1800-01-01')"
                    + conditie + " ORDER BY `Persoane`.`Nume` ASC");
            // valoare fills the single placeholder that only the name search puts in conditie. The
            // criteria tails have none, so they pass null.
            if (valoare != null) ps.setString(1, valoare);
            rs = ps.executeQuery();
            // Each of the five join queries pairs one related value with a key: Persoane.index for
            // rs4 to rs7, and the family index for rs8. ActualizareTabel2 matches on these keys,
            // not on row position.
            String baza = numeBaza(name);
            rs4 = stmtrelation.executeQuery("SELECT `Proprietati_Persoane`.`Propriet\u0103\u0163i`, `Persoane`.`index` FROM `" + baza + "`.Proprietati_Persoane, "
                    + "`" + baza + "`.Persoane WHERE (`Persoane`.`index_Propriet\u0103\u0163i` LIKE `Proprietati_Persoane`.`index`) ORDER BY `Persoane`.`Nume` ASC");
            rs5 = stmtrelation2.executeQuery("SELECT `Tabel_Ocupatii`.`Ocupa\u0163ii`, `Persoane`.`index` FROM `" + baza + "`.Tabel_Ocupatii, "
                    + "`" + baza + "`.Persoane WHERE (`Persoane`.`index_Ocupa\u0163ii` LIKE `Tabel_Ocupatii`.`index`) ORDER BY `Persoane`.`Nume` ASC");
            rs6 = stmtrelation3.executeQuery("SELECT `Tabel_Slujitori`.`Slujitori`, `Persoane`.`index` FROM `" + baza + "`.Tabel_Slujitori, "
                    + "`" + baza + "`.Persoane WHERE (`Persoane`.`index_Slujitori` LIKE `Tabel_Slujitori`.`index`) ORDER BY `Persoane`.`Nume` ASC");
            rs7 = stmtrelation4.executeQuery("SELECT `Tabel_Grupuri`.`Grupuri`, `Persoane`.`index` FROM `" + baza + "`.Tabel_Grupuri, "
                    + "`" + baza + "`.Persoane WHERE (`Persoane`.`index_Grupuri` LIKE `Tabel_Grupuri`.`index`) ORDER BY `Persoane`.`Nume` ASC");
            rs8 = stmtrelation5.executeQuery("SELECT `Familii`.`Nume Familie`, `Familii`.`index`, `Familii`.`Prenume so\u0163 so\u0163ie`, `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163ului`, `Familii`.`Num\u0103rul fi\u015fei de membru a so\u0163iei`, `Persoane`.`Nume` FROM `" + baza + "`.Familii, "
                    + "`" + baza + "`.Persoane WHERE (`Familii`.`index` LIKE `Persoane`.`index_Familii`) ORDER BY `Persoane`.`Nume` ASC");
            // The order matters. ActualizareTabel must first fill the index columns 71 and 72 and
            // the sex column 5, because ActualizareTabel2 matches and branches on them.
            ActualizareTabel(rs, data);
            ActualizareTabel2(rs4, rs5, rs6, rs7, rs8);
        } catch (Exception ex) {
            Logger.getLogger(Persoane.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            inchide(con2);
        }
        // Rows were rebuilt, so any earlier selected index no longer points at the same person.
        Rind = -1;
    }

    // umple tabelul cu randurile din rs (coloanele ca in Persoane_Modifica)
    public void ActualizareTabel(ResultSet rs, Object[][] data) {
        DefaultTableModel dm = model;
        JTable tabel = table;
        // Clears every row before refilling. fireTableDataChanged tells the JTable the old rows
        // are gone, so row indices restart at 0 for the loop below.
        dm.getDataVector().removeAllElements();
        dm.fireTableDataChanged();
                                        new java.util.Date();
                                        SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("dd.MM.yyyy");
                                        try {
                                            i = 0;
                                            lbl = new JLabel();
                                            lbl.setSize(100, 100);
                                            lbl.setLocation(490, 0);
                                            String value;
                                            value = "";
                                            path = "";
                                            while (rs.next()) {
                                                // Result column 19 is the photo path. When it is
                                                // set, the image is read and scaled to 140 by 100
                                                // px, and the current icon field is replaced.
                                                if (!rs.getString(19).equals("")) {
                                                    path = rs.getString(19);
                                                    File file = new File(path);
                                                    try {
                                                        image = ImageIO.read(file);
                                                    } catch (IOException ex) {
                                                        Logger.getLogger(Persoane.class.getName()).log(Level.SEVERE, null, ex);
                                                    }
                                                    newImg = image.getScaledInstance(140, 100, Image.SCALE_SMOOTH);
                                                    icon = new ImageIcon(newImg);
                                                    lbl.setText(value);
                                                    lbl.setIcon(icon);
                                                }
                                                // Result rows with an empty value in result column 3
                                                // are skipped entirely. i then counts only added
                                                // rows, so it matches the model row index.
                                                if (!rs.getString(3).equals("")) {

                                                    dm.addRow(data);

                                                    if (!(rs.getString(19)).equals("")) {
                                                        // Only rows that have a photo get the 100 px height
                                                        // that the scaled image needs. Other rows keep the
                                                        // default height.
                                                        dm.setValueAt(icon, i, 76);
                                                        tabel.setRowHeight(i, 100);
                                                    }

                                                    // Nr. is one-based: the third row added gets 3.
                                                    dm.setValueAt(i + 1, i, 0);
                                                    dm.setValueAt(rs.getString(3), i, 1);
                                                    dm.setValueAt(rs.getString(4), i, 2);
                                                    // The result date columns used here are 5, 41, 43,
                                                    // 47, 50, 52, 54, 57, 60, 66 and 67. The matching
                                                    // table column is filled only when the formatted
                                                    // date is not "01.01.1800".
                                                    dataNastere = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(5)));

                                                    dataBinecuvantarii = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(41)));
                                                    dataTransferIn = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(43)));
                                                    dataTransferDin = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(45)));
                                                    dataPlecare = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(47)));
                                                    dataCazSpecial = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(50)));
                                                    dataSlujitor = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(52)));
                                                    dataVenireGrup = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(54)));
                                                    dataBotez = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(57)));
                                                    dataMembru = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(60)));
                                                    dataDeces = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(66)));
                                                    dataExcludere = new StringBuilder(dateformatDDMMYYYY.format(rs.getDate(67)));
                                                    if (!(dataNastere.toString().equals("01.01.1800"))) {
                                                        dm.setValueAt(dataNastere, i, 3);
                                                    }
                                                    dm.setValueAt(rs.getString(6), i, 4);
                                                    if (rs.getString(7).equals("1")) {
                                                        dm.setValueAt("bărbat", i, 5);
                                                    }
                                                    if (rs.getString(7).equals("0")) {
                                                        dm.setValueAt("femeie", i, 5);
                                                    }
                                                    dm.setValueAt(rs.getString(8), i, 6);
                                                    dm.setValueAt(rs.getString(9), i, 7);
                                                    dm.setValueAt(rs.getString(10), i, 8);
                                                    dm.setValueAt(rs.getString(11), i, 9);
                                                    dm.setValueAt(rs.getString(12), i, 10);
                                                    dm.setValueAt(rs.getString(13), i, 11);
                                                    dm.setValueAt(rs.getString(14), i, 12);
                                                    dm.setValueAt(rs.getString(15), i, 13);
                                                    dm.setValueAt(rs.getString(16), i, 14);
                                                    dm.setValueAt(rs.getString(17), i, 15);
                                                    dm.setValueAt(rs.getString(18), i, 16);
                                                    // From here the result order differs from the table
                                                    // order. Result column 20 fills table column 17, and
                                                    // result column 27 fills table column 19, ahead of
                                                    // 22 to 26.
                                                    dm.setValueAt(rs.getString(20), i, 17);
                                                    if (rs.getString(21).equals("1")) {
                                                        dm.setValueAt("DA", i, 18);
                                                    }
                                                    if (rs.getString(21).equals("0")) {
                                                        dm.setValueAt("NU", i, 18);
                                                    }

                                                    dm.setValueAt(rs.getString(27), i, 19);
                                                    dm.setValueAt(rs.getString(22), i, 20);
                                                    dm.setValueAt(rs.getString(23), i, 21);
                                                    dm.setValueAt(rs.getString(24), i, 22);
                                                    dm.setValueAt(rs.getString(25), i, 23);
                                                    dm.setValueAt(rs.getString(26), i, 24);
                                                    dm.setValueAt(rs.getString(28), i, 25);
                                                    dm.setValueAt(rs.getString(29), i, 26);
                                                    dm.setValueAt(rs.getString(30), i, 27);
                                                    dm.setValueAt(rs.getString(31), i, 28);
                                                    dm.setValueAt(rs.getString(32), i, 29);
                                                    dm.setValueAt(rs.getString(33), i, 30);
                                                    dm.setValueAt(rs.getString(34), i, 31);
                                                    dm.setValueAt(rs.getString(35), i, 32);
                                                    dm.setValueAt(rs.getString(36), i, 33);
                                                    dm.setValueAt(rs.getString(37), i, 34);
                                                    dm.setValueAt(rs.getString(38), i, 35);
                                                    dm.setValueAt(rs.getString(39), i, 36);
                                                    dm.setValueAt(rs.getString(40), i, 37);
                                                    if (!(dataBinecuvantarii.toString().equals("01.01.1800"))) {
                                                        dm.setValueAt(dataBinecuvantarii, i, 38);
                                                    }
                                                    dm.setValueAt(rs.getString(42), i, 39);
                                                    if (!(dataTransferIn.toString().equals("01.01.1800"))) {
                                                        dm.setValueAt(dataTransferIn, i, 40);
                                                    }
                                                    dm.setValueAt(rs.getString(44), i, 41);
                                                    if (!(dataTransferDin.toString().equals("01.01.1800"))) {
                                                        dm.setValueAt(dataTransferDin, i, 42);
                                                    }
                                                    dm.setValueAt(rs.getString(46), i, 43);
                                                    if (!(dataPlecare.toString().equals("01.01.1800"))) {
                                                        dm.setValueAt(dataPlecare, i, 44);
                                                    }
                                                    dm.setValueAt(rs.getString(48), i, 45);
                                                    dm.setValueAt(rs.getString(49), i, 46);
                                                    if (!(dataCazSpecial.toString().equals("01.01.1800"))) {
                                                        dm.setValueAt(dataCazSpecial, i, 47);
                                                    }
                                                    dm.setValueAt(rs.getString(51), i, 48);
                                                    if (!(dataSlujitor.toString().equals("01.01.1800"))) {
                                                        dm.setValueAt(dataSlujitor, i, 49);
                                                    }
                                                    dm.setValueAt(rs.getString(53), i, 50);
                                                    if (!(dataVenireGrup.toString().equals("01.01.1800"))) {
                                                        dm.setValueAt(dataVenireGrup, i, 51);
                                                    }
                                                    dm.setValueAt(rs.getString(55), i, 52);
                                                    if (rs.getString(56).equals("1")) {
                                                        dm.setValueAt("DA", i, 53);
                                                    }
                                                    if (rs.getString(56).equals("0")) {
                                                        dm.setValueAt("NU", i, 53);
                                                    }
                                                    if (!(dataBotez.toString().equals("01.01.1800"))) {
                                                        dm.setValueAt(dataBotez, i, 54);
                                                    }
                                                    dm.setValueAt(rs.getString(58), i, 55);
                                                    dm.setValueAt(rs.getString(59), i, 56);
                                                    if (!(dataMembru.toString().equals("01.01.1800"))) {
                                                        dm.setValueAt(dataMembru, i, 57);
                                                    }
                                                    dm.setValueAt(rs.getString(61), i, 58);
                                                    dm.setValueAt(rs.getString(62), i, 59);
                                                    dm.setValueAt(rs.getString(63), i, 60);

                                                    if (rs.getString(64).equals("1")) {
                                                        dm.setValueAt("DA", i, 61);
                                                    }
                                                    if (rs.getString(64).equals("0")) {
                                                        dm.setValueAt("NU", i, 61);
                                                    }
                                                    if (rs.getString(65).equals("1")) {
                                                        dm.setValueAt("DA", i, 62);
                                                    }

                                                    if (rs.getString(65).equals("0")) {
                                                        dm.setValueAt("NU", i, 62);
                                                    }
                                                    // Result column 1 goes to the hidden column 72 and
                                                    // result column 73 to column 71. These two are the
                                                    // keys ActualizareTabel2 matches on.
                                                    dm.setValueAt(rs.getString(1), i, 72);
                                                    dm.setValueAt(rs.getString(73), i, 71);

                                                    if (!(dataDeces.toString().equals("01.01.1800"))) {
                                                        dm.setValueAt(dataDeces, i, 64);
                                                    }
                                                    if (!(dataExcludere.toString().equals("01.01.1800"))) {
                                                        // The exclusion reason is copied only when an
                                                        // exclusion date is set.
                                                        dm.setValueAt(dataExcludere, i, 65);
                                                        dm.setValueAt(rs.getString(68), i, 66);
                                                    }
                                                    dm.setValueAt(rs.getString(74), i, 73);
                                                    dm.setValueAt(rs.getString(75), i, 74);
                                                    dm.setValueAt(rs.getString(76), i, 75);
                                                    i++;
                                                }
                                            } // end of while
                                            // With Fotografie hidden, every row goes back to 20
                                            // px, which undoes the 100 px heights set for rows
                                            // with a photo.
                                            if (tabel.getColumn("Fotografie").getWidth() == 0) {
                                                for (int x1 = 0; x1 < dm.getRowCount(); x1++) {
                                                    tabel.setRowHeight(x1, 20);
                                                }
                                            }
                                            // Drops any selection so no row is highlighted after a
                                            // reload. With an empty table the interval is 0 to -1.
                                            tabel.removeRowSelectionInterval(0, dm.getRowCount() - 1);

                                        } catch (SQLException ex) {
                                            Logger.getLogger(Persoane.class.getName()).log(Level.SEVERE, null, ex);
                                        }
    }

    // proprietati, ocupatii, slujitori, grupuri si numele sotului / sotiei
    public void ActualizareTabel2(ResultSet rs4, ResultSet rs5, ResultSet rs6, ResultSet rs7, ResultSet rs8) {
        // Each loop below compares every result row against every table row through column 72.
        // When a person gets several results, the last one wins.
        DefaultTableModel dm = model;
                                        int j = 0;
                                        try {
                                            String ind = "";
                                            while (rs4.next()) {
                                                for (j = 0; j < dm.getRowCount(); j++) {
                                                    if (dm.getValueAt(j, 72).toString().equals(rs4.getString(2))) {
                                                        dm.setValueAt(rs4.getString(1), j, 63);
                                                    }
                                                }
                                            }
                                            while (rs5.next()) {
                                                for (j = 0; j < dm.getRowCount(); j++) {
                                                    if (dm.getValueAt(j, 72).toString().equals(rs5.getString(2))) {
                                                        dm.setValueAt(rs5.getString(1), j, 67);
                                                    }
                                                }
                                            }
                                            // valori implicite pentru slujitori si grupuri
                                            for (j = 0; j < dm.getRowCount(); j++) {
                                                dm.setValueAt("-", j, 68);
                                                dm.setValueAt("-", j, 69);
                                            }
                                            while (rs6.next()) {
                                                for (j = 0; j < dm.getRowCount(); j++) {
                                                    if (dm.getValueAt(j, 72).toString().equals(rs6.getString(2))) {
                                                        dm.setValueAt(rs6.getString(1), j, 68);
                                                    }
                                                }
                                            }
                                            while (rs7.next()) {
                                                for (j = 0; j < dm.getRowCount(); j++) {
                                                    if (dm.getValueAt(j, 72).toString().equals(rs7.getString(2))) {
                                                        dm.setValueAt(rs7.getString(1), j, 69);
                                                    }
                                                }
                                            }
                                            // rezolvare nume sot sotie
                                            int ks = -1;
                                            String km = "";
                                            String km2 = "";
                                            int index1234 = 0;

                                            // One pass per family. The first inner loop builds km2
                                            // from the Nume of the last table row in that family
                                            // plus the family's result column 3. For example,
                                            // "Pop" and "Maria" give "Pop Maria". The second loop
                                            // then fills column 70 for each member of the family.
                                            while (rs8.next()) {

                                                for (j = 0; j < dm.getRowCount(); j++) {
                                                    // Column 71 must hold integer text, because it is
                                                    // parsed and compared with the family index from
                                                    // rs8.
                                                    ks = Integer.parseInt(dm.getValueAt(j, 71).toString());
                                                    if (ks == rs8.getInt(2)) {
                                                        System.out.println("ks este egal cu: " + ks);
                                                        System.out.println("set5.getInt(2) este egal cu: " + rs8.getInt(2));
                                                        System.out.println("set5.getInt(2) este egal cu: " + rs8.getString(1));
                                                        km2 = dm.getValueAt(j, 1).toString() + " " + rs8.getString(3);
                                                    }
                                                }

                                                for (j = 0; j < dm.getRowCount(); j++) {

                                                    ks = Integer.parseInt(dm.getValueAt(j, 71).toString());
                                                    // A man whose family has "0" in result column 5, and
                                                    // a woman whose family has "0" in result column 4,
                                                    // get km2. When that column holds any other value,
                                                    // it is used as a person index, and the name is
                                                    // looked up through ObtineSotSotie1.
                                                    if (ks == rs8.getInt(2) && dm.getValueAt(j, 5).toString().equals("bărbat") && rs8.getString(5).equals("0")) {
                                                        dm.setValueAt(km2, j, 70);
                                                    }
                                                    if (ks == rs8.getInt(2) && dm.getValueAt(j, 5).toString().equals("femeie") && rs8.getString(4).equals("0")) {
                                                        dm.setValueAt(km2, j, 70);
                                                    }
                                                    if (ks == rs8.getInt(2) && dm.getValueAt(j, 5).toString().equals("bărbat") && !rs8.getString(5).equals("0")) {
                                                        String nume1234 = ObtineSotSotie1(rs8.getString(5));
                                                        dm.setValueAt(nume1234, j, 70);
                                                    }
                                                    if (ks == rs8.getInt(2) && dm.getValueAt(j, 5).toString().equals("femeie") && !rs8.getString(4).equals("0")) {
                                                        String nume1234 = ObtineSotSotie1(rs8.getString(4));
                                                        dm.setValueAt(nume1234, j, 70);
                                                    }

                                                }
                                                // Cleared so a family with no table row in this
                                                // result does not inherit the previous family's
                                                // name.
                                                km2 = "";

                                            }
                                        } catch (SQLException ex) {
                                            Logger.getLogger(Persoane.class.getName()).log(Level.SEVERE, null, ex);
                                        }
    }

		/**
		 * Doubles every backtick so the name stays inside one backtick-quoted identifier, e.g. a`b
		 * becomes a``b. A null name becomes the text "null".
		 */
		static String numeBaza(String nume) {
			return String.valueOf(nume).replace("`", "``");
		}

			/**
			 * Returns "Nume Prenume" of the last matching person. It returns "" when there is no
			 * match or when any error occurs.
			 */
			public String ObtineSotSotie1 (String indexSot) {
			// Starts as "", so a failed or empty lookup returns "".
			String NumePrenumeSot1 = "";
			try{
				// MySQL JDBC
				Class.forName("com.mysql.jdbc.Driver").newInstance( );
				con1 = null;
				rs = null;
			 	// Opens a fresh connection for each call, reusing the shared con1, stmt and rs
			 	// fields. It is called once per matched member inside the rs8 loop of
			 	// ActualizareTabel2.
			 	con1 = DriverManager.getConnection ("jdbc:mysql://localhost/evidenţă_biserici?characterEncoding=UTF-8",
			 			 decrypt1, 
			 			 decrypt2);
			 	 stmt = con1.createStatement();
				if (con1 != null){
					 	// The schema name goes through numeBaza, and the person index is bound as
					 	// a parameter, not joined into the SQL.
					 	PreparedStatement psSot = con1.prepareStatement("SELECT `Persoane`.`Nume`, `Persoane`.`Prenume` FROM `"+numeBaza(name)+"`.`Persoane` WHERE `index` = ?");
					 	psSot.setString(1, indexSot);
					 	rs = psSot.executeQuery();}
						// The loop keeps the last matching row. With no match, the name stays "".
						while (rs.next ()){							
							NumePrenumeSot1 = (rs.getString(1)+ " "+rs.getString(2));
							System.out.println("Nume Prenume Sot membru: "+NumePrenumeSot1);
						}
						// Closes the result set and the connection on the success path. When an
						// exception is thrown, the catch below prints the message and the method
						// still returns the name gathered so far.
						rs.close();
							con1.close();

					 		}
					 catch(Exception e){
					 		System.err.println("Exception: " + e.getMessage());
		  		}
			return NumePrenumeSot1;

		}
}
