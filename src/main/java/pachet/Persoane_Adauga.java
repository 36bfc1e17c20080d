/*
 * Adds a person in two steps and deletes persons. A modal dialog takes the surname, first name and
 * a dd.mm.yyyy birth date. Inserare_persoana writes the row, the table is reloaded, and the new
 * row, found by its generated index in column 72, is handed to Persoane_Modifica's edit dialog for
 * the remaining fields. Sterge_persoana removes a row and clears a family's spouse reference to
 * it. Both database methods open their own connection with decrypt1/decrypt2 and close it in
 * finally.
 */
package pachet;

import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Adds and deletes persons. A new person is inserted with the name typed in a small dialog, then
 * every other field (photo, spouse, occupation, group...) is filled in Persoane_Modifica's dialog,
 * opened on the new row, which writes the row through Persoane_Modifica_mysql.Persoane2.
 */
public class Persoane_Adauga extends Persoane_Modifica {

    public JLabel fereastra_adauga, fereastra_modifica, fereastra_sterge;
    public Persoane_Modifica Modificare;
    public Persoane_pdf Imprima2;

    public void initializare_fereastra(String titlu, boolean x, boolean y, boolean z, boolean w) throws Exception {
        super.initializare_fereastra(titlu, x, y, z, w);
        // Select_baza and the other inherited lookups connect with these
        decrypt13 = decrypt1;
        decrypt23 = decrypt2;
    }

    public void Initializare_fereastra(final JTable table, final JInternalFrame fereastra, final String name,
            final DefaultTableModel model, int Rind, Object[][] data, JScrollPane scrollPane11,
            final JPanel panel_onomastici, final JLabel[] membri_onomastica) {
        // APPLICATION_MODAL makes setVisible(true) at the end block until the dialog is disposed,
        // so the caller resumes only after this dialog is gone.
        final JDialog fram = new JDialog();
        fram.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        fram.setTitle("Adaug\u0103 o persoan\u0103 nou\u0103");
        final JTextField Nume = new JTextField(20), Prenume = new JTextField(20), Data_N = new JTextField(20);
        JButton Adaugare = new JButton("Adaug\u0103 persoana");
        JPanel pan = new JPanel(new GridLayout(4, 2, 5, 5));
        pan.add(new JLabel("Numele"));
        pan.add(Nume);
        pan.add(new JLabel("Prenumele"));
        pan.add(Prenume);
        pan.add(new JLabel("Data Na\u015fterii (zz.ll.aaaa):"));
        pan.add(Data_N);
        pan.add(new JLabel());
        pan.add(Adaugare);
        fram.add(pan);
        // windowClosed is fired by dispose, so fram.dispose() after an insert sets
        // fereastra_adauga to "true"; the same label is passed on to the edit dialog.
        fram.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                fereastra_adauga.setText("true");
            }
        });
        Adaugare.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A blank surname or a date that isValidDate rejects does nothing, and the dialog
                // stays open.
                if (Nume.getText().trim().isEmpty() || !isValidDate(Data_N.getText())) return;
                String d = Data_N.getText().trim();
                // The date is reordered by position from dd.mm.yyyy to yyyy-mm-dd, e.g.
                // "05.03.1980" gives "1980" + "-" + "03" + "-" + "05" = "1980-03-05".
                String index = Inserare_persoana(name, Nume.getText().trim(), Prenume.getText().trim(),
                        d.substring(6, 10) + "-" + d.substring(3, 5) + "-" + d.substring(0, 2));
                fram.dispose();
                // The table must be refilled before the search below, since the new row exists
                // only in the database until then; column 72 is compared as text with the returned
                // key.
                Reincarca("", null);
                for (int r = 0; r < table.getRowCount(); r++) {
                    if (table.getValueAt(r, 72).toString().equals(index)) {
                        table.setRowSelectionInterval(r, r);
                        // A fresh Persoane_Modifica opens its edit dialog on the matched row,
                        // where the other fields are filled and saved.
                        Modificare = new Persoane_Modifica();
                        Modificare.Initializare_fereastra2(table, 0, r, fereastra, name, model, Search, CautareSpecifica,
                                panel_onomastici, membri_onomastica, fereastra_adauga);
                    }
                }
            }
        });
        fram.pack();
        fram.setLocation(450, 200);
        fram.setVisible(true);
    }

    // Inserts a person with the given name, birth date (yyyy-MM-dd) and the empty value of every other column; returns its index
    public String Inserare_persoana(String biserica, String nume, String prenume, String data_nasterii) {
        String index = "";
        Connection con = null;
        try {
            con = DriverManager.getConnection(
                    "jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
            StringBuilder coloane = new StringBuilder("`\u00cen via\u0163\u0103`, `Nume`, `Prenume`, `Data Na\u015fterii`, `Starea civil\u0103`");
            StringBuilder valori = new StringBuilder("1, ?, ?, ?, 'nec\u0103s\u0103torit(\u0103)'");
            // SHOW COLUMNS reads the table's actual columns, so the insert follows whatever
            // columns Persoane has.
            ResultSet rc = con.createStatement().executeQuery("SHOW COLUMNS FROM `" + numeBaza(biserica) + "`.`Persoane`");
            while (rc.next()) {
                // A column is added only if it has no default, an empty Extra (which leaves out
                // the auto-increment key) and is not listed yet; its value is 0 when its Type
                // contains "int", otherwise ''. E.g. a varchar column without a default appends ",
                // `X`" to coloane and ", ''" to valori.
                if (rc.getString("Default") == null && rc.getString("Extra").isEmpty()
                        && coloane.indexOf("`" + rc.getString("Field") + "`") < 0) {
                    coloane.append(", `").append(rc.getString("Field")).append("`");
                    valori.append(rc.getString("Type").contains("int") ? ", 0" : ", ''");
                }
            }
            PreparedStatement ps = con.prepareStatement("INSERT INTO `" + numeBaza(biserica) + "`.`Persoane` (" + coloane
                    + ") VALUES (" + valori + ")", Statement.RETURN_GENERATED_KEYS);
            ps.setString(1, nume);
            ps.setString(2, prenume);
            ps.setString(3, data_nasterii);
            ps.executeUpdate();
            ResultSet chei = ps.getGeneratedKeys();
            while (chei.next()) index = chei.getString(1);
        } catch (Exception ex) {
            // Failures are only logged, and the caller receives whatever index was read, "" if
            // none.
            Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            inchide(con);
        }
        return index;
    }

    // Deletes the person; a family that had them as husband or wife keeps no member number for them
    public void Sterge_persoana(String index, String biserica, String indexFamilie) {
        Connection con = null;
        try {
            con = DriverManager.getConnection(
                    "jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", decrypt1, decrypt2);
            PreparedStatement ps = con.prepareStatement("DELETE FROM `" + numeBaza(biserica) + "`.`Persoane` WHERE `index` = ?");
            ps.setString(1, index);
            ps.executeUpdate();
            // Both spouse columns are tried, but the WHERE clause changes one only if it holds
            // this person's index in family indexFamilie. "0" is the value ObtineFamilie in
            // Registre_Persoane_pdf reads as a spouse without a member record.
            for (String fisa : new String[] { "so\u0163ului", "so\u0163iei" }) {
                ps = con.prepareStatement("UPDATE `" + numeBaza(biserica) + "`.`Familii` SET `Num\u0103rul fi\u015fei de membru a "
                        + fisa + "` = '0' WHERE `index` = ? AND `Num\u0103rul fi\u015fei de membru a " + fisa + "` = ?");
                ps.setString(1, indexFamilie);
                ps.setString(2, index);
                ps.executeUpdate();
            }
        } catch (Exception ex) {
            Logger.getLogger(Persoane_Adauga.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            inchide(con);
        }
    }
}
