/*
 * Dialog that writes one family row of the church's Familii table. Initializare reads the database
 * credentials, configures a Persoane_Modifica instance as member picker, and lays out eleven
 * labelled fields plus a pick/no-member button pair and a yes/no combo for each spouse. In edit
 * mode it fills them through Citeste_familia. The save button validates everything with Verifica
 * before rutina_mysql writes the row and relinks the spouses in Persoane. index_membri and varste
 * carry each spouse's member number and age between the picker, the reader and the writer.
 */
package pachet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog that adds a family (Familii_Modifica: modifies the selected one). Husband and wife
 * are chosen among the members with the member picker of Persoane_Modifica; the member's index goes
 * to `Numărul fişei de membru a soţului` / `a soţiei`. For a spouse who is not a member that number
 * is '0' and the first name and birth date (zz.ll.aaaa) go to `Prenume soţ soţie` and
 * `Data_n corespunzătoare`. The label fereastra_adauga is set to "true" however the dialog goes away.
 */
public class Familii_Adauga {
    public JDialog fram1;
    public JLabel[] Denumiri;
    public JTextField[] Casute;
    public JComboBox[] Combo;
    public JLabel[] membri;
    // numarul fisei de membru si varsta sotului (0) si a sotiei (1)
    public String[] index_membri = { "0", "0" };
    public String[] varste = { "", "" };
    /**
     * "0" for a new family; after the insert it is replaced by the generated key.
     */
    public String index_familie;
    public String numeBiserica;
    public String decrypt13;
    public String decrypt23;
    public CalePartitie partitia;
    public Persoane_Modifica alegere;
    public Persoane_Modifica_mysql selectie;
    public JPanel panel;

    /**
     * Leaves every field unset until Initializare runs.
     */
    protected Familii_Adauga() {
    }

    /**
     * Opens the dialog in add mode (index "0") for church nameF.
     */
    public Familii_Adauga(JTable tableF, DefaultTableModel modelF, JScrollPane scrollPane1F, String nameF, JLabel fereastra_adauga, JTable table, JInternalFrame fereastra, DefaultTableModel model, int RindF, int Rind, Object[][] dataF, Object[][] data, JScrollPane scrollPane11, JComboBox CautareSpecifica, JTextField Search, JComboBox CautareSpecificaF, JTextField SearchF, JLabel fereastra_persoane, JLabel conditie_selectie, JLabel FamiliaC) {
        Initializare(nameF, fereastra_adauga, CautareSpecifica, CautareSpecificaF, SearchF, fereastra_persoane, "0");
    }

    /** Builds and shows the dialog; index "0" adds a family, any other index modifies that family. */
    public void Initializare(String name, JLabel fereastra_adauga, JComboBox CautareSpecifica, JComboBox CautareSpecificaF, JTextField SearchF, JLabel fereastra_persoane, String index) {
        numeBiserica = name;
        index_familie = index;
        partitia = new CalePartitie();
        partitia.Partitia();
        try {
            // The first line of mysql_user is the user and the second the password, both passed
            // through SimpleStringCipher.decrypt.
            BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1 + "/.Evidenta_biserici/mysql_user"));
            decrypt13 = SimpleStringCipher.decrypt(in.readLine());
            decrypt23 = SimpleStringCipher.decrypt(in.readLine());
            in.close();
        } catch (Exception eeee) {
            System.err.println("Exception: cvx " + eeee.getMessage());
        }
        // selectorul de membri al ferestrei Persoane_Modifica: Combo[0] "Femeie" listeaza barbatii, "Bărbat" femeile
        alegere = new Persoane_Modifica();
        alegere.partitia = partitia;
        alegere.numeBiserica = name;
        alegere.name = name;
        alegere.decrypt1 = decrypt13;
        alegere.decrypt2 = decrypt23;
        alegere.Combo = new JComboBox[] { new JComboBox(new String[] { "ALEGE", "Femeie", "B\u0103rbat" }) };
        // A 27-slot array with only slots 22 and 26 created; Alege_membru reads the chosen
        // member's name from slot 22.
        alegere.Casute = new JTextField[27];
        alegere.Casute[22] = new JTextField();
        alegere.Casute[26] = new JTextField();
        alegere.select_sot = new JCheckBox();
        alegere.sot_sotie2 = new JLabel();
        selectie = new Persoane_Modifica_mysql();
        selectie.decrypt1 = decrypt13;
        selectie.decrypt2 = decrypt23;

        fram1 = new JDialog();
        // Application-modal, so setVisible at the end blocks the caller until the dialog is
        // disposed.
        fram1.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        fram1.setTitle(index.equals("0") ? "Adaug\u0103 o familie nou\u0103!" : "Modific\u0103 familia selectat\u0103!");
        Container pane = fram1.getContentPane();
        pane.setLayout(new BorderLayout());
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        Denumiri = new JLabel[11];
        Casute = new JTextField[11];
        Combo = new JComboBox[2];
        membri = new JLabel[] { new JLabel("-"), new JLabel("-") };
        String[] denumiri = { "Numele familiei:", "Prenumele so\u021bului nemembru:", "Data na\u0219terii so\u021bului nemembru (zz.ll.aaaa):",
            "Religie so\u021b:", "Prenumele so\u021biei nemembre:", "Data na\u0219terii so\u021biei nemembre (zz.ll.aaaa):", "Religie so\u021bie:",
            "Data serviciului civil (zz.ll.aaaa):", "Data serviciului religios (zz.ll.aaaa):", "Alte persoane aflate \u00een \u00eentre\u021binere:", "Alte detalii:" };
        String[] sot = { "so\u021bul", "so\u021bia" };
        for (int i = 0; i < 11; i++) {
            Denumiri[i] = new JLabel(denumiri[i]);
            Casute[i] = new JTextField(20);
            if (i == 1 || i == 4) {
                // k = i / 4 gives 0 for the husband's field 1 and 1 for the wife's field 4,
                // indexing sot, membri and index_membri.
                final int k = i / 4;
                JButton alege = new JButton("Alege " + sot[k]);
                JButton nemembru = new JButton("F\u0103r\u0103 " + sot[k] + " membru");
                // The member row is placed just above the non-member first-name row of the same
                // spouse.
                Rand(new JLabel("Membru (" + sot[k] + "):"), membri[k], alege, nemembru);
                alege.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        Alege_membru(k);
                    }
                });
                nemembru.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Returning to "0" makes that spouse's first name and birth date mandatory
                        // again at validation.
                        index_membri[k] = "0";
                        membri[k].setText("-");
                    }
                });
            }
            Rand(Denumiri[i], Casute[i]);
            if (i == 3 || i == 6) {
                // i / 6 gives 0 after the husband's religion field 3 and 1 after the wife's field
                // 6.
                Combo[i / 6] = new JComboBox(new String[] { "ALEGE", "DA", "NU" });
                Rand(new JLabel((i == 3 ? "So\u021bul" : "So\u021bia") + " frecventeaz\u0103 biserica:"), Combo[i / 6]);
            }
        }
        // Must run after the fields and combos exist, since it writes into them.
        if (!index.equals("0")) Citeste_familia();

        JButton butonx = new JButton(index.equals("0") ? "Adaug\u0103 Familia" : "Modific\u0103 Familia");
        JPanel panxx5 = new JPanel();
        panxx5.add(butonx);
        pane.add(new JScrollPane(panel));
        pane.add(panxx5, BorderLayout.SOUTH);

        fram1.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // windowClosed follows every dispose, so the flag is reset both after a save and after
        // closing with the window button.
        fram1.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                fereastra_adauga.setText("true");
            }
        });

        butonx.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JPanel panelNecesar = new JPanel();
                panelNecesar.setLayout(new BoxLayout(panelNecesar, BoxLayout.Y_AXIS));
                panelNecesar.add(new JLabel("Urm\u0103toarele elemente sunt necompletate sau incorecte:"));
                // Labels are reset to black first so only the problems found in this check stay
                // red.
                for (JLabel d : Denumiri) d.setForeground(Color.black);
                Verifica(panelNecesar, 0, !Casute[0].getText().trim().equals(""));
                // At least one spouse must be a member.
                if (index_membri[0].equals("0") && index_membri[1].equals("0")) panelNecesar.add(new JLabel("- Alege\u021bi so\u021bul sau so\u021bia dintre membri"));
                for (int k = 0; k < 2; k++) {
                    if (index_membri[k].equals("0")) {
                        // For a non-member spouse the first name and a valid date are required: k
                        // = 0 checks fields 1 and 2, k = 1 fields 4 and 5.
                        Verifica(panelNecesar, 1 + 3 * k, !Casute[1 + 3 * k].getText().trim().equals(""));
                        Verifica(panelNecesar, 2 + 3 * k, alegere.isValidDate(Casute[2 + 3 * k].getText()));
                    }
                    if (Combo[k].getSelectedItem().equals("ALEGE")) panelNecesar.add(new JLabel("- So\u021b" + (k == 0 ? "ul" : "ia") + " frecventeaz\u0103 biserica"));
                }
                // The civil and religious service dates (fields 7 and 8) may be empty; otherwise
                // they must be valid.
                for (int i = 7; i < 9; i++) Verifica(panelNecesar, i, Casute[i].getText().equals("") || alegere.isValidDate(Casute[i].getText()));
                // The panel starts with one heading label, so more than one component means at
                // least one problem; the error dialog opens and the main dialog stays open for
                // corrections.
                if (panelNecesar.getComponentCount() > 1) {
                    JDialog frame_date = new JDialog();
                    frame_date.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                    frame_date.setTitle("Date necompletate!");
                    JButton iesire = new JButton("  Ie\u015fire  ");
                    panelNecesar.add(iesire);
                    iesire.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e2) {
                            frame_date.dispose();
                        }
                    });
                    frame_date.getContentPane().add(new JScrollPane(panelNecesar));
                    frame_date.setLocation(500, 50);
                    frame_date.setSize(420, 300);
                    frame_date.setVisible(true);
                    return;
                }
                // The row is written before the dialog is disposed; a write failure is only
                // printed and the dialog still closes.
                rutina_mysql();
                fram1.dispose();
                // tabelul familiilor (si al persoanelor, daca acea fereastra e deschisa) se reincarca prin criteriile lor de cautare
                CautareSpecificaF.setSelectedItem("Toate familiile");
                CautareSpecificaF.setSelectedItem("Criterii de c\u0103utare");
                SearchF.setText("");
                // A "false" label means the persons window is open, so its table is reloaded too.
                if (fereastra_persoane.getText().equals("false")) CautareSpecifica.setSelectedIndex(1);
            }
        });

        fram1.setLocation(250, 40);
        fram1.setSize(720, 640);
        fram1.setVisible(true);
    }

    /**
     * Each call adds one left-aligned row to panel, so panel must exist before the first call.
     */
    public void Rand(JComponent... componente) {
        JPanel panx = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (JComponent c : componente) panx.add(c);
        panel.add(panx);
    }

    /**
     * A failed check paints the field's label red and adds "- label" to the list; passing leaves
     * it unchanged.
     */
    public void Verifica(JPanel panelNecesar, int i, boolean corect) {
        if (corect) return;
        Denumiri[i].setForeground(Color.red);
        JLabel label = new JLabel("- " + Denumiri[i].getText());
        label.setForeground(Color.red);
        panelNecesar.add(label);
    }

    /** Opens the member picker for the husband (k = 0) or the wife (k = 1). */
    public void Alege_membru(int k) {
        // k = 0 selects combo index 1 and k = 1 index 2; slot 22 is cleared first, so an empty
        // slot afterwards means nothing was picked and no value changes.
        alegere.Combo[0].setSelectedIndex(k + 1);
        alegere.Casute[22].setText("");
        alegere.Persoane1();
        if (!alegere.Casute[22].getText().equals("")) {
            // selectorul a scris alegerea in tabela Selectii
            selectie.Execut_selectie(numeBiserica);
            // Execut_selectie supplies the chosen member's number and age through
            // selectie.index_sotv and selectie.Varstav.
            index_membri[k] = String.valueOf(selectie.index_sotv);
            varste[k] = String.valueOf(selectie.Varstav);
            membri[k].setText(alegere.Casute[22].getText());
        }
    }

    /** "zz.ll.aaaa" to "aaaa-ll-zz"; an empty date is stored as 1800-01-01. */
    public String Data_mysql(String data) {
        // The 1800-01-01 sentinel is turned back into an empty field by Citeste_familia.
        if (data.equals("")) return "1800-01-01";
        // format_Converter leaves its result in selectie.f.
        selectie.format_Converter(data);
        return selectie.f;
    }

    /** Fills the fields from the family's row. */
    public void Citeste_familia() {
        Connection con = null;
        try {
            con = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt13, decrypt23);
            PreparedStatement ps = con.prepareStatement("SELECT * FROM `" + Persoane.numeBaza(numeBiserica) + "`.`Familii` WHERE `index` = ?");
            ps.setString(1, index_familie);
            ResultSet rs = ps.executeQuery();
            SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("dd.MM.yyyy");
            while (rs.next()) {
                Casute[0].setText(rs.getString(2));
                // The husband's block starts at column 3 and the wife's at column 7, each holding
                // age, religion, attendance and member number in consecutive columns, e.g. the
                // wife's member number is column 7 + 3 = 10.
                int[] coloane = { 3, 7 };
                for (int k = 0; k < 2; k++) {
                    varste[k] = rs.getString(coloane[k]);
                    Casute[3 + 3 * k].setText(rs.getString(coloane[k] + 1));
                    Combo[k].setSelectedItem(rs.getString(coloane[k] + 2));
                    index_membri[k] = rs.getString(coloane[k] + 3);
                    if (index_membri[k].equals("0")) {
                        // Columns 15 and 17 hold the single non-member spouse's first name and
                        // birth date, whichever spouse that is.
                        Casute[1 + 3 * k].setText(rs.getString(15));
                        Casute[2 + 3 * k].setText(rs.getString(17));
                    } else membri[k].setText(alegere.ObtineSotSotie1(index_membri[k]));
                }
                for (int i = 7; i < 9; i++) {
                    // Fields 7 and 8 come from columns 11 and 12.
                    String data = dateformatDDMMYYYY.format(rs.getDate(i + 4));
                    Casute[i].setText(data.equals("01.01.1800") ? "" : data);
                }
                Casute[9].setText(rs.getString(14));
                Casute[10].setText(rs.getString(16));
            }
        } catch (Exception e) {
            System.err.println("Exception: " + e.getMessage());
        } finally {
            Persoane.inchide(con);
        }
    }

    /** INSERT or UPDATE of the family's row, then `index_Familii` of its members. */
    public void rutina_mysql() {
        Connection con = null;
        try {
            con = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt13, decrypt23);
            String baza = "`" + Persoane.numeBaza(numeBiserica) + "`";
            // sotul sau sotia nemembra (cel mult unul) isi pastreaza prenumele si data nasterii in randul familiei
            int k = index_membri[0].equals("0") ? 0 : index_membri[1].equals("0") ? 1 : -1;
            if (k >= 0) {
                selectie.format_Converter(Casute[2 + 3 * k].getText().trim());
                // Age in whole years: the millisecond difference divided down to days, then by
                // 365, e.g. 10,000 days gives 27.
                varste[k] = String.valueOf(Math.abs(new Date().getTime() - selectie.myStringToDate(selectie.f).getTime()) / 24 / 60 / 60 / 1000 / 365);
            }
            // The order matches the placeholders of coloane; index_familie is last because only
            // the UPDATE binds it, in its WHERE clause.
            String[] valori = { Casute[0].getText().trim(), varste[0], Casute[3].getText(), Combo[0].getSelectedItem().toString(), index_membri[0],
                varste[1], Casute[6].getText(), Combo[1].getSelectedItem().toString(), index_membri[1],
                Data_mysql(Casute[7].getText()), Data_mysql(Casute[8].getText()), Casute[9].getText(),
                k < 0 ? "" : Casute[1 + 3 * k].getText().trim(), Casute[10].getText(), k < 0 ? "" : Casute[2 + 3 * k].getText().trim(), index_familie };
            String coloane = "`Nume Familie` = ?, `V\u00e2rst\u0103 So\u0163` = ?, `Religie So\u0163` = ?, `So\u0163ul frecventeaz\u0103 biserica` = ?, `Num\u0103rul fi\u015fei de membru a so\u0163ului` = ?, "
                    + "`V\u00e2rst\u0103 So\u0163ie` = ?, `Religie So\u0163ie` = ?, `So\u0163ia frecventeaz\u0103 biserica` = ?, `Num\u0103rul fi\u015fei de membru a so\u0163iei` = ?, "
                    + "`Data Serviciului Civil` = ?, `Data Serviciului Religios` = ?, `Alte persoane aflate \u00een \u00eentre\u0163inere` = ?, "
                    + "`Prenume so\u0163 so\u0163ie` = ?, `Alte Detalii` = ?, `Data_n corespunz\u0103toare` = ?";
            // The INSERT also sets `Nr. Copii` to 0 and asks for the generated key.
            PreparedStatement ps = index_familie.equals("0")
                    ? con.prepareStatement("INSERT INTO " + baza + ".`Familii` SET " + coloane + ", `Nr. Copii` = 0", Statement.RETURN_GENERATED_KEYS)
                    : con.prepareStatement("UPDATE " + baza + ".`Familii` SET " + coloane + " WHERE `index` = ?");
            // 15 parameters for the INSERT, 16 for the UPDATE, whose last one is the family index.
            for (int i = 0; i < (index_familie.equals("0") ? 15 : 16); i++) ps.setString(i + 1, valori[i]);
            ps.executeUpdate();
            if (index_familie.equals("0")) {
                ResultSet chei = ps.getGeneratedKeys();
                while (chei.next()) index_familie = chei.getString(1);
            }
            // inversul stergerii din Familii: membrii scosi din familie revin la 0, sotul si sotia membri primesc indexul familiei
            ps = con.prepareStatement("UPDATE " + baza + ".`Persoane` SET `index_Familii` = '0' WHERE `index_Familii` = ?");
            ps.setString(1, index_familie);
            ps.executeUpdate();
            // Each spouse's Persoane row identified by its member number receives this family's
            // index.
            for (String membru : index_membri) {
                ps = con.prepareStatement("UPDATE " + baza + ".`Persoane` SET `index_Familii` = ? WHERE `index` = ?");
                ps.setString(1, index_familie);
                ps.setString(2, membru);
                ps.executeUpdate();
            }
        } catch (Exception e) {
            System.err.println("Exception: " + e.getMessage());
        } finally {
            Persoane.inchide(con);
        }
    }
}
