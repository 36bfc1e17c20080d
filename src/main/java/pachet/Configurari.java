/*
 * Shared base of the per-church configuration lists. Executa_Tot builds an internal frame with a
 * read-only table, a row of text fields and the Add, Modify, Delete, Print and Exit buttons. The
 * table's first column is a running Nr. and the others are the subclass's coloane. Every button
 * except Exit goes through buton, which runs the subclass's Inserare, Modificare, Sterge or
 * Imprima and then reincarca, which reloads the table from the current church's database and
 * empties the fields. The fields raport, model, table and campuri are created in Executa_Tot, so
 * buton, valori and reincarca only work after it has run.
 */
package pachet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Fereastra comuna a listelor de configurare: arata tabela bisericii curente (Nr. si coloanele
 * tabelei) si adauga, modifica, sterge si imprima prin clasele _mysql si _pdf ale fiecarei liste.
 */
public abstract class Configurari {

    public JInternalFrame fereastra;
    public JTable table;
    public DefaultTableModel model;
    public JTextField[] campuri;
    /**
     * Created in Executa_Tot; supplies the current church name (biserica), the optional name for
     * printing, and the user and password that reincarca passes to DriverManager.
     */
    public Rapoarte raport;
    public CalePartitie partitia;
    /**
     * Table name inside the church's database; it is spliced unquoted-escaped between backticks in
     * the SELECT of reincarca.
     */
    public String tabela;
    /**
     * Column names in display order; coloane[0] is the sort key, the field that must be non-blank
     * for Add and Modify, and the only 25-column-wide field.
     */
    public String[] coloane;

    public Configurari(String tabela, String... coloane) {
        this.tabela = tabela;
        this.coloane = coloane;
    }

    // apelurile clasei _mysql si _pdf a listei; valori are cate un element pentru fiecare coloana
    abstract void Inserare(String biserica, String[] valori);

    /**
     * vechi is the selected row's first-column value as shown in the table before the edit.
     */
    abstract void Modificare(String biserica, String[] valori, String vechi);

    /**
     * nume is the selected row's first-column value (model column 1).
     */
    abstract void Sterge(String biserica, String nume);

    /**
     * Receives the live JTable, so it prints exactly the rows currently loaded.
     */
    abstract void Imprima(JTable tabel, String biserica, String optional) throws Exception;

    /**
     * Inchide celelalte ferestre deschise (flag "false"), citeste biserica curenta si construieste
     * fereastra; flagul ei e "false" cat timp e deschisa si redevine "true" la inchidere.
     */
    public void Executa_Tot(String titlu, final JLabel conditie_deschidere, JLabel[] flaguri, Configurari[] ferestre) {
        // flaguri and ferestre are parallel arrays; a flag reading "false" marks that window as
        // open, so it is reset to "true" and its frame disposed, leaving only the new window open
        // among those passed in.
        for (int i = 0; i < flaguri.length; i++) {
            if (flaguri[i].getText().equals("false")) {
                flaguri[i].setText("true");
                ferestre[i].fereastra.dispose();
            }
        }
        // Marks this window as open; it returns to "true" through the closed listener below or
        // through the Exit button.
        conditie_deschidere.setText("false");
        // The partition path must be resolved before raport can read the current church name from
        // it into raport.biserica, which the title, every button and reincarca use.
        partitia = new CalePartitie();
        partitia.Partitia();
        raport = new Rapoarte();
        raport.denumire_biserica(partitia.Partitia1);

        fereastra = new JInternalFrame(titlu + " - " + raport.biserica, true, true, true, true);
        fereastra.setSize(600, 450);
        fereastra.setLocation(200, 60);
        fereastra.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosed(InternalFrameEvent ev) {
                conditie_deschidere.setText("true");
            }
        });
        JComponent c = (JComponent) fereastra.getContentPane();
        c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));

        // Header is "Nr." followed by the columns, e.g. coloane {"A", "B"} gives {"Nr.", "A",
        // "B"}.
        String[] cap = new String[coloane.length + 1];
        cap[0] = "Nr.";
        System.arraycopy(coloane, 0, cap, 1, coloane.length);
        model = new DefaultTableModel(cap, 0);
        // Cells are never edited in place; changes go only through the text fields and the
        // buttons.
        table = new JTable(model) {
            public boolean isCellEditable(int rowIndex, int vColIndex) {
                return false;
            }
        };
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getColumnModel().getColumn(0).setMaxWidth(50);
        c.add(new JScrollPane(table));

        // randul ales trece in campuri, de unde se modifica
        JPanel panouCampuri = new JPanel();
        campuri = new JTextField[coloane.length];
        for (int j = 0; j < coloane.length; j++) {
            campuri[j] = new JTextField(j == 0 ? 25 : 8);
            panouCampuri.add(new JLabel(coloane[j] + ":"));
            panouCampuri.add(campuri[j]);
        }
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // The guard skips the -1 reported when the model is cleared or the selection is
                // lost; field j takes model column j + 1 because column 0 holds Nr.
                if (table.getSelectedRow() >= 0) {
                    for (int j = 0; j < coloane.length; j++) {
                        campuri[j].setText(model.getValueAt(table.getSelectedRow(), j + 1).toString());
                    }
                }
            }
        });
        c.add(panouCampuri);

        JPanel butoane = new JPanel();
        buton(butoane, "Adaug\u0103", new Management_biserici.Actiune() {
            public void executa() {
                // A blank first field after trimming skips the insert, but buton still reloads the
                // table.
                if (!campuri[0].getText().trim().equals("")) {
                    Inserare(raport.biserica, valori());
                }
            }
        });
        buton(butoane, "Modific\u0103", new Management_biserici.Actiune() {
            public void executa() {
                if (table.getSelectedRow() >= 0 && !campuri[0].getText().trim().equals("")) {
                    // Needs both a selected row and a non-blank first field; the old first-column
                    // value comes from model column 1 of that row.
                    Modificare(raport.biserica, valori(), model.getValueAt(table.getSelectedRow(), 1).toString());
                }
            }
        });
        buton(butoane, "\u015eterge", new Management_biserici.Actiune() {
            public void executa() {
                if (table.getSelectedRow() >= 0) {
                    Sterge(raport.biserica, model.getValueAt(table.getSelectedRow(), 1).toString());
                }
            }
        });
        // o lista goala se imprima doar cu capul tabelului
        buton(butoane, "Imprim\u0103", new Management_biserici.Actiune() {
            public void executa() throws Exception {
                // Runs even when the table is empty, in which case only the header is printed.
                Imprima(table, raport.biserica, raport.optional);
            }
        });
        // Exit does not go through buton, so it closes without reloading.
        JButton Iesire = new JButton("Ie\u015fire");
        Iesire.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                conditie_deschidere.setText("true");
                fereastra.dispose();
            }
        });
        butoane.add(Iesire);
        c.add(butoane);
        // First load of the table once every component exists.
        reincarca();
    }

    // fiecare buton executa actiunea, apoi reciteste tabela
    public void buton(JPanel panou, String text, final Management_biserici.Actiune actiune) {
        JButton b = new JButton(text);
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    actiune.executa();
                } catch (Exception ex) {
                    Logger.getLogger(Configurari.class.getName()).log(Level.SEVERE, null, ex);
                }
                reincarca();
            }
        });
        panou.add(b);
    }

    /**
     * Trimmed text of each field in coloane order, so valori[j] always pairs with coloane[j].
     */
    public String[] valori() {
        String[] valori = new String[campuri.length];
        for (int j = 0; j < campuri.length; j++) {
            valori[j] = campuri[j].getText().trim();
        }
        return valori;
    }

    // citeste tabela bisericii curente, ordonata dupa denumire
    public void reincarca() {
        // Clearing the rows also clears the selection, which the selection listener ignores; the
        // fields are then blanked by hand.
        model.setRowCount(0);
        for (JTextField camp : campuri) {
            camp.setText("");
        }
        try {
            Connection con = DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8", raport.decrypt1, raport.decrypt2);
            // Builds SELECT `c1`, `c2` FROM `church`.`tabela` ORDER BY `c1`, doubling any backtick
            // in the church name so it stays one quoted identifier, e.g. coloane {"A", "B"} and
            // church X give SELECT `A`, `B` FROM `X`.`tabela` ORDER BY `A`.
            PreparedStatement pstmt = con.prepareStatement("SELECT `" + String.join("`, `", coloane) + "` FROM `"
                    + String.valueOf(raport.biserica).replace("`", "``") + "`.`" + tabela + "` ORDER BY `" + coloane[0] + "`");
            ResultSet rs = pstmt.executeQuery();
            while (rs.next()) {
                Object[] rind = new Object[coloane.length + 1];
                // Nr. is 1-based and follows the row count, so the third row read gets 3.
                rind[0] = model.getRowCount() + 1;
                for (int j = 0; j < coloane.length; j++) {
                    // JDBC columns count from 1 and model column 0 is Nr., so result column j + 1
                    // fills both model index j + 1 and coloane[j].
                    rind[j + 1] = rs.getString(j + 1);
                }
                model.addRow(rind);
            }
            con.close();
        } catch (Exception e) {
            Logger.getLogger(Configurari.class.getName()).log(Level.SEVERE, null, e);
        }
    }
}
