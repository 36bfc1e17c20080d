/*
 * Window over the churches listed in the shared database. initializare_fereastra builds the frame
 * with a read-only Nr./name/address table, four labelled fields and six buttons, then loads the
 * table with ActualizareTabel and shows the frame. Selecting a row runs selectie, which reads that
 * church's full row by name into the fields. Add, Modify and Delete call Biserica_test and reload;
 * Modify, Delete and Make-current also run the caller's actualizare callback. Every database
 * access opens its own connection through conexiune and hands it to Persoane.inchide in a finally
 * block.
 */
package pachet;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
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
import javax.swing.JOptionPane;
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
 * Churches window: lists evidenţă_biserici.biserici in index order, adds, modifies, deletes and
 * prints churches through Biserica_test and Biserica_pdf, and makes the selected one the current
 * church (its zero-based position goes into index_biserica, row ind = 1).
 */
public class Configurari_Biserici {

    public JInternalFrame fereastra;
    public JTable table;
    public DefaultTableModel model;
    /**
     * Bound to the denumire, adresa, optional and cultul columns that selectie reads; they are
     * filled from the selection and read by Add and Modify.
     */
    public JTextField denumire = new JTextField(), adresa = new JTextField(),
            optional = new JTextField(), cult = new JTextField();
    public JLabel biserica_curenta = new JLabel();
    /**
     * Passed to Sterge_biserica on every delete; starts as "false".
     */
    public JLabel conditie = new JLabel("false");
    public Biserica_test biserici = new Biserica_test();
    /**
     * Zero-based position of the current church in `index` order; set by ActualizareTabel,
     * replaced by the return value of Sterge_biserica.
     */
    public int k;

    /**
     * x, y, z and w go to JInternalFrame as resizable, closable, maximizable and iconifiable.
     */
    public void initializare_fereastra(String titlu, boolean x, boolean y, boolean z, boolean w,
            final JLabel conditie_deschidere, final Runnable actualizare) throws Exception {

        // Marks the window as open until it is closed or Exit is pressed.
        conditie_deschidere.setText("false");
        fereastra = new JInternalFrame(titlu, x, y, z, w);
        fereastra.setSize(760, 520);
        fereastra.setLocation(150, 40);
        fereastra.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosed(InternalFrameEvent ev) {
                conditie_deschidere.setText("true");
            }
        });

        model = new DefaultTableModel(new Object[] { "Nr.", "Biserica", "Adresa" }, 0) {
            public boolean isCellEditable(int rowIndex, int vColIndex) {
                return false;
            }
        };
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getColumnModel().getColumn(0).setMaxWidth(50);
        // Fires on every selection change, including the clear during reloads; selectie returns
        // early when no row is selected.
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                selectie();
            }
        });

        JComponent c = (JComponent) fereastra.getContentPane();
        c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));
        c.add(biserica_curenta);
        c.add(new JScrollPane(table));
        c.add(rand("Denumire:", denumire));
        c.add(rand("Adresa:", adresa));
        c.add(rand("Denumire op\u0163ional\u0103 (filial\u0103):", optional));
        c.add(rand("Cultul (antetul registrelor):", cult));

        JPanel butoane = new JPanel();
        JButton Adauga = new JButton("Adaug\u0103");
        JButton Modifica = new JButton("Modific\u0103");
        JButton Sterge = new JButton("\u015eterge");
        JButton Curenta = new JButton("Biseric\u0103 principal\u0103");
        JButton Imprimanta = new JButton("Imprim\u0103");
        JButton Iesire = new JButton("Ie\u015fire");
        butoane.add(Adauga); butoane.add(Modifica); butoane.add(Sterge);
        butoane.add(Curenta); butoane.add(Imprimanta); butoane.add(Iesire);
        c.add(butoane);

        Adauga.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Only the name is required and trimmed; the other three fields go as typed, and
                // adding does not run the actualizare callback.
                if (!denumire.getText().trim().isEmpty()) {
                    biserici.Inserare_biserica2(denumire.getText().trim(), adresa.getText(), optional.getText(), cult.getText());
                    ActualizareTabel();
                }
            }
        });
        Modifica.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int rind = table.getSelectedRow();
                if (rind >= 0 && !denumire.getText().trim().isEmpty()) {
                    // The old name comes from model column 1 of the selected row, followed by the
                    // new values.
                    biserici.Modificare_biserica(model.getValueAt(rind, 1).toString(), denumire.getText().trim(),
                            adresa.getText(), optional.getText(), cult.getText());
                    ActualizareTabel();
                    actualizare.run();
                }
            }
        });
        Sterge.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int rind = table.getSelectedRow();
                // Proceeds only on a selected row and an explicit Yes in the confirmation dialog.
                if (rind >= 0 && JOptionPane.showConfirmDialog(fereastra, "\u015eterge\u0163i biserica "
                        + model.getValueAt(rind, 1) + " \u015fi toate datele ei?", "\u015etergere biseric\u0103",
                        JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    // Sterge_biserica receives the current k, the table, the row and conditie, and
                    // its return value becomes the new k.
                    k = biserici.Sterge_biserica(model.getValueAt(rind, 1).toString(), k, table, rind, conditie);
                    ActualizareTabel();
                    actualizare.run();
                }
            }
        });
        Curenta.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The selected row's zero-based index is stored as the current church; rows follow
                // ORDER BY `index` in ActualizareTabel, so selecting the third row stores 2.
                int rind = table.getSelectedRow();
                if (rind >= 0) {
                    Connection con = null;
                    try {
                        con = conexiune();
                        PreparedStatement ps = con.prepareStatement(
                                "UPDATE `eviden\u0163\u0103_biserici`.`index_biserica` SET `index` = ? WHERE `ind` = 1");
                        ps.setInt(1, rind);
                        ps.executeUpdate();
                    } catch (Exception ex) {
                        Logger.getLogger(Configurari_Biserici.class.getName()).log(Level.SEVERE, null, ex);
                    } finally {
                        Persoane.inchide(con);
                    }
                    // Reloading refreshes k and the current-church label before the callback runs.
                    ActualizareTabel();
                    actualizare.run();
                }
            }
        });
        Imprimanta.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // An empty list is not printed.
                    if (model.getRowCount() > 0) new Biserica_pdf().Imprima_pdf(table);
                } catch (Exception ex) {
                    Logger.getLogger(Configurari_Biserici.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
        Iesire.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                conditie_deschidere.setText("true");
                fereastra.dispose();
            }
        });

        ActualizareTabel();
        fereastra.setVisible(true);
    }

    /**
     * Builds one fixed-size row with absolute positions: a right-aligned 230 px label and a 480 px
     * field starting at x 245; the equal preferred and maximum size of 34 px stops BoxLayout from
     * stretching the row.
     */
    private JPanel rand(String text, JTextField camp) {
        JPanel panel = new JPanel();
        panel.setLayout(null);
        panel.setPreferredSize(new Dimension(740, 34));
        panel.setMaximumSize(new Dimension(740, 34));
        JLabel eticheta = new JLabel(text, JLabel.RIGHT);
        eticheta.setBounds(5, 2, 230, 30);
        camp.setBounds(245, 2, 480, 30);
        panel.add(eticheta);
        panel.add(camp);
        return panel;
    }

    /**
     * Reads two lines from mysql_user under the partition path, the first as user and the second
     * as password, passes both through SimpleStringCipher.decrypt and connects; a missing file or
     * failed connection throws to the caller.
     */
    private Connection conexiune() throws Exception {
        CalePartitie partitia = new CalePartitie();
        partitia.Partitia();
        BufferedReader in = new BufferedReader(new FileReader(partitia.Partitia1 + "/.Evidenta_biserici/mysql_user"));
        String user = in.readLine();
        String pass = in.readLine();
        in.close();
        Class.forName("com.mysql.jdbc.Driver");
        return DriverManager.getConnection("jdbc:mysql://localhost/eviden\u0163\u0103_biserici?characterEncoding=UTF-8",
                SimpleStringCipher.decrypt(user), SimpleStringCipher.decrypt(pass));
    }

    // Reloads the churches in index order and the current position k
    public void ActualizareTabel() {
        model.setRowCount(0);
        Connection con = null;
        try {
            con = conexiune();
            ResultSet rs = con.createStatement().executeQuery(
                    "SELECT `index` FROM `eviden\u0163\u0103_biserici`.`index_biserica` WHERE `ind` = 1");
            while (rs.next()) k = rs.getInt(1);
            rs = con.createStatement().executeQuery(
                    "SELECT `denumire`, `adresa` FROM `eviden\u0163\u0103_biserici`.`biserici` ORDER BY `index`");
            while (rs.next()) model.addRow(new Object[] { model.getRowCount() + 1, rs.getString(1), rs.getString(2) });
        } catch (Exception ex) {
            Logger.getLogger(Configurari_Biserici.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            Persoane.inchide(con);
        }
        // The label shows a name only when k is below the row count, e.g. k = 2 with three rows
        // shows the third church; otherwise it is blanked.
        biserica_curenta.setText(k < model.getRowCount()
                ? "  Biserica principal\u0103: " + model.getValueAt(k, 1) : "");
    }

    // Fills the fields from the selected church's row
    private void selectie() {
        int rind = table.getSelectedRow();
        if (rind < 0) return;
        Connection con = null;
        try {
            con = conexiune();
            PreparedStatement ps = con.prepareStatement("SELECT `denumire`, `adresa`, `optional`, `cultul` FROM "
                    + "`eviden\u0163\u0103_biserici`.`biserici` WHERE `denumire` = ?");
            // The lookup is by name from model column 1; if several churches share that name, the
            // last row read fills the fields.
            ps.setString(1, model.getValueAt(rind, 1).toString());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                denumire.setText(rs.getString(1));
                adresa.setText(rs.getString(2));
                // An empty optional name is shown as the church name itself.
                optional.setText(rs.getString(3).isEmpty() ? rs.getString(1) : rs.getString(3));
                cult.setText(rs.getString(4));
            }
        } catch (Exception ex) {
            Logger.getLogger(Configurari_Biserici.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            Persoane.inchide(con);
        }
    }
}
