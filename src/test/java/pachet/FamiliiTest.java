/*
 * Exercises the families window and its dialogs. Before every test, setup inserts two persons,
 * starts the application, opens the Familii menu and builds one family from them through the add
 * dialog, so each test begins with that single family row selected. Dialogs are found by title,
 * and fields are reached through the JLabel beside them. Each click that opens or closes a dialog
 * is followed by a wait for it to show or vanish. Results are checked both in the Swing tables of
 * f and by SQL against biserica_test, and printing is checked by reading the PDF text.
 */
package pachet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

/** The families window, its family and child dialogs, deletes and prints. */
class FamiliiTest extends BazaTest {

    /**
     * Database prefix ending in a dot, so a quoted table name can be appended directly.
     */
    static final String BAZA = "`biserica_test`.";
    Management_biserici m;
    Familii f;

    @BeforeEach
    void deschide() throws Exception {
        serverPregatit();
        // Person 1 is male (Sexul 1) and person 2 female (Sexul 0), both alive; alegeMembru later
        // picks them by first name.
        executa("INSERT INTO " + BAZA + "`Persoane` (`index`, `\u00cen via\u0163\u0103`, `Nume`, `Prenume`, `Data Na\u015fterii`, `Sexul`)"
                + " VALUES (1, 1, 'Popescu', 'Ion', '1980-05-01', 1), (2, 1, 'Ionescu', 'Maria', '1982-03-02', 0)");
        m = PornireTest.porneste();
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
        meniu(m, "Familii");
        // The null check comes first so that isShowing is only asked of a window that exists.
        asteapta(() -> m.P_familii.fereastraFF != null && m.P_familii.fereastraFF.isShowing());
        f = m.P_familii;
        adaugaFamilia();
    }

    /**
     * Finds the label with exactly this text, then returns the first component of the wanted type
     * inside that label's parent. Each field must therefore share a container with its label and
     * be the first of its type there.
     */
    static <T extends java.awt.Component> T langa(Container d, String eticheta, Class<T> tip) {
        JLabel l = cauta(d, JLabel.class, x -> eticheta.equals(x.getText()));
        return cauta(l.getParent(), tip, x -> true);
    }

    static void scrie(Container d, String eticheta, String text) throws Exception {
        // Runs on the event thread and waits, so the field holds the text before the next step
        // reads it.
        peEDTsiAsteapta(() -> langa(d, eticheta, JTextField.class).setText(text));
    }

    static void alege(Container d, String eticheta, String valoare) throws Exception {
        // On a non-editable JComboBox, setSelectedItem changes nothing if the value is not one of
        // its items, so a misspelt value leaves the old choice.
        peEDTsiAsteapta(() -> langa(d, eticheta, JComboBox.class).setSelectedItem(valoare));
    }

    /** Clicks and waits until the dialog it opened, and whatever it opened in turn, went away. */
    static void inchide(JDialog d, String buton) throws Exception {
        apasa(d, buton);
        asteapta(() -> !d.isShowing());
        peEDTsiAsteapta(() -> { });
    }

    /**
     * Opens the member picker with the given button, selects the row whose column 2 equals the
     * first name and confirms with Modifică. If no row matches, Modifică is pressed with no
     * selection.
     */
    void alegeMembru(JDialog d, String buton, String prenume) throws Exception {
        apasa(d, buton);
        JDialog p = dialog("Adaugare so\u0163 sau so\u0163ie prin slec\u0163ie");
        JTable t = cauta(p, JTable.class, x -> true);
        peEDTsiAsteapta(() -> {
            for (int r = 0; r < t.getRowCount(); r++)
                if (prenume.equals(t.getValueAt(r, 2))) t.setRowSelectionInterval(r, r);
        });
        inchide(p, "Modific\u0103");
    }

    void adaugaFamilia() throws Exception {
        // The click is only queued, not waited on; dialog then finds the window by its title.
        peEDT(f.AdaugaF::doClick);
        JDialog d = dialog("Adaug\u0103 o familie nou\u0103!");
        scrie(d, "Numele familiei:", "Popescu");
        // Husband and wife are chosen by first name, and both attendance lists are set to DA
        // before the family is saved.
        alegeMembru(d, "Alege so\u021bul", "Ion");
        alegeMembru(d, "Alege so\u021bia", "Maria");
        alege(d, "So\u021bul frecventeaz\u0103 biserica:", "DA");
        alege(d, "So\u021bia frecventeaz\u0103 biserica:", "DA");
        inchide(d, "Adaug\u0103 Familia");
        // Selects the new family so that the child, modify, delete and print buttons in the tests
        // act on it.
        peEDTsiAsteapta(() -> f.tableF.setRowSelectionInterval(0, 0));
    }

    /**
     * Queries Familii with no WHERE clause, so it relies on the table holding only the family
     * added in setup.
     */
    String familie(String coloana) throws Exception {
        return valoare("SELECT `" + coloana + "` FROM " + BAZA + "`Familii`");
    }

    /**
     * Reads the family a person points to; the assertions below expect 0 once the person is in no
     * family.
     */
    String indexFamilii(int persoana) throws Exception {
        return valoare("SELECT `index_Familii` FROM " + BAZA + "`Persoane` WHERE `index` = " + persoana);
    }

    @Test
    void adaugaFamiliaCuDoiMembri() throws Exception {
        // Column 1 is the family name, column 2 the husband's first name and column 6 the wife's.
        assertEquals(1, f.tableF.getRowCount());
        assertEquals("Popescu Ion Maria", f.tableF.getValueAt(0, 1) + " " + f.tableF.getValueAt(0, 2) + " " + f.tableF.getValueAt(0, 6));
        // The member numbers 1 and 2 are the Persoane indexes inserted in setup, and both persons
        // must now point to family 1.
        assertEquals("1 2", familie("Num\u0103rul fi\u015fei de membru a so\u0163ului") + " " + familie("Num\u0103rul fi\u015fei de membru a so\u0163iei"));
        assertEquals("1 1", indexFamilii(1) + " " + indexFamilii(2));
        // "true" shows the add dialog has been closed.
        assertEquals("true", f.fereastra_adaugaF.getText());
    }

    @Test
    void modificaSotiaInNemembra() throws Exception {
        peEDT(f.ModificaF::doClick);
        JDialog d = dialog("Modific\u0103 familia selectat\u0103!");
        assertEquals("Popescu Ion", cauta(d, JLabel.class, x -> x.getText().startsWith("Popescu")).getText());
        // Switches the wife to a non-member described only by first name and birth date.
        apasa(d, "F\u0103r\u0103 so\u021bia membru");
        scrie(d, "Prenumele so\u021biei nemembre:", "Elena");
        scrie(d, "Data na\u0219terii so\u021biei nemembre (zz.ll.aaaa):", "02.03.1985");
        inchide(d, "Modific\u0103 Familia");
        // Her member number becomes 0, the date is stored exactly as typed in the zz.ll.aaaa form,
        // and Maria's index_Familii drops to 0 while Ion's stays 1.
        assertEquals("0 Elena 02.03.1985", familie("Num\u0103rul fi\u015fei de membru a so\u0163iei") + " "
                + familie("Prenume so\u0163 so\u0163ie") + " " + familie("Data_n corespunz\u0103toare"));
        assertEquals("1 0", indexFamilii(1) + " " + indexFamilii(2));
        assertEquals("Ion Elena", f.tableF.getValueAt(0, 2) + " " + f.tableF.getValueAt(0, 6));
        assertEquals("true", f.fereastra_modificaF.getText());
    }

    /** Opens the add-a-child dialog and fills it in for Popescu Andrei, born 01.02.2015. */
    JDialog copilNou() throws Exception {
        peEDT(f.Adauga2F::doClick);
        JDialog d = dialog("Adaug\u0103 un copil familiei selectate!");
        scrie(d, "Numele copilului:", "Popescu");
        scrie(d, "Prenumele copilului:", "Andrei");
        scrie(d, "Data na\u0219terii (zz.ll.aaaa):", "01.02.2015");
        // Each of these lists is set to NU, so none is left without a choice.
        for (String c : new String[] { "A fost adus la binecuv\u00e2ntare:", "Actualii p\u0103rin\u021bi sunt adoptivi:",
                "Este membru \u00een biseric\u0103:", "Frecventeaz\u0103 biserica:", "Frecventeaz\u0103 alt\u0103 biserica:" })
            alege(d, c, "NU");
        scrie(d, "Activit\u0103\u021bi \u00een biseric\u0103:", "cor");
        // Set to "-" because the modify step below shows that an empty value is reported as not
        // filled in.
        scrie(d, "Alte detalii:", "-");
        return d;
    }

    @Test
    void adaugaModificaSiStergeUnCopil() throws Exception {
        JDialog d = copilNou();
        apasa(d, "Adaug\u0103 Copilul la Familia Selectat\u0103");
        inchide(dialog("Succes!!"), "  Ie\u015fire  ");
        // The child table, column 12 of the family row and `Nr. Copii` in Familii must all read 1
        // after the add.
        assertEquals("1 1 1", f.tableCopii.getRowCount() + " " + f.tableF.getValueAt(0, 12) + " " + familie("Nr. Copii"));

        peEDT(f.Modifica2F::doClick);
        d = dialog("Modific\u0103 datele copilului selectat!");
        // Clearing Alte detalii must bring up Date necompletate!, list that field, and leave the
        // modify dialog open for a second attempt.
        scrie(d, "Alte detalii:", "");
        apasa(d, "Modific\u0103 Datele Copilului Selectat");
        JDialog lipsa = dialog("Date necompletate!");
        assertTrue(cauta(lipsa, JLabel.class, x -> x.getText().equals("- Alte detalii:")) != null);
        inchide(lipsa, "  Ie\u015fire  ");
        scrie(d, "Alte detalii:", "-");
        scrie(d, "Prenumele copilului:", "Andreea");
        apasa(d, "Modific\u0103 Datele Copilului Selectat");
        inchide(dialog("Succes!!"), "  Ie\u015fire  ");
        // The rename is stored and `Nr. Copii` is still 1, so modifying does not count the child
        // again.
        assertEquals("Andreea 1", valoare("SELECT `Prenumele Copilului` FROM " + BAZA + "`Nume Copii`") + " " + familie("Nr. Copii"));

        // Selects the only child row before deleting; the confirm button's label carries the
        // selected child's current first name.
        peEDTsiAsteapta(() -> f.tableCopii.setRowSelectionInterval(0, 0));
        peEDT(f.Sterge2F::doClick);
        inchide(dialog("Aten\u021bie!!"), "\u0218terge copilul Andreea");
        inchide(dialog("Succes!!"), "  Ie\u015fire  ");
        // All three counts return to 0 once the only child is gone.
        assertEquals("0 0 0", f.tableCopii.getRowCount() + " " + f.tableF.getValueAt(0, 12) + " " + familie("Nr. Copii"));
    }

    /** Closes the error dialog the program shows, or fails when none opens (e.g. a success dialog instead). */
    static void inchideEroarea() throws Exception {
        JDialog eroare = dialog("Eroare!!");
        // Clicks the first button the dialog holds, whatever its label.
        peEDT(cauta(eroare, JButton.class, x -> true)::doClick);
        asteapta(() -> !eroare.isShowing());
        peEDTsiAsteapta(() -> { });
    }

    @Test
    void copilulNesalvatArataEroareaNuSuccesul() throws Exception {
        JDialog d = copilNou();
        // the MySQL password was changed since the credentials were stored
        scrieCredentiale(UTILIZATOR, PAROLA + "x");
        apasa(d, "Adaug\u0103 Copilul la Familia Selectat\u0103");
        inchideEroarea();
        // The add dialog stays open, fereastra_adauga2F stays "false" and no child row is written.
        assertTrue(d.isShowing());
        assertEquals("false 0", f.fereastra_adauga2F.getText() + " " + valoare("SELECT COUNT(*) FROM " + BAZA + "`Nume Copii`"));
        // The dialog is closed by dispose rather than by any of its buttons.
        peEDTsiAsteapta(d::dispose);

        scrieCredentiale(UTILIZATOR, PAROLA);
        // Restores the credentials and inserts the child directly, so the modify half starts from
        // a known row in family 1.
        executa("INSERT INTO " + BAZA + "`Nume Copii` (`Copil \u00een via\u0163\u0103`, `Numele Copilului`, `Prenumele Copilului`,"
                + " `Data Na\u015fterii a Copilului`, `V\u00e2rsta Copilului`, `Adus la Binecuv\u00e2ntare`, `Data Binecuv\u00e2nt\u0103rii`, `Orfan`,"
                + " `Membru \u00een biseric\u0103`, `Frecventeaz\u0103 biserica`, `Frecventeaz\u0103 alt\u0103 biseric\u0103`,"
                + " `Activit\u0103\u0163i \u00een biseric\u0103`, `Alte Detalii`, `index_familie`)"
                + " VALUES ('DA', 'Popescu', 'Andrei', '2015-02-01', '10', 'NU', '1800-01-01', 'NU', 'NU', 'NU', 'NU', 'cor', '-', 1)");
        // Clearing first forces a real selection change, since selecting the row that is already
        // selected changes nothing.
        peEDTsiAsteapta(() -> f.tableF.clearSelection());
        peEDTsiAsteapta(() -> f.tableF.setRowSelectionInterval(0, 0));
        peEDT(f.Modifica2F::doClick);
        d = dialog("Modific\u0103 datele copilului selectat!");
        scrie(d, "Prenumele copilului:", "Andreea");
        // The credentials are broken only after the dialog is open, so the dialog loads and only
        // the save meets them.
        scrieCredentiale(UTILIZATOR, PAROLA + "x");
        apasa(d, "Modific\u0103 Datele Copilului Selectat");
        inchideEroarea();
        assertTrue(d.isShowing());
        // The stored first name must stay Andrei.
        assertEquals("false Andrei", f.fereastra_modifica2F.getText() + " " + valoare("SELECT `Prenumele Copilului` FROM " + BAZA + "`Nume Copii`"));
    }

    @Test
    void stergeFamiliaSiEliberezaMembrii() throws Exception {
        peEDT(f.StergeF::doClick);
        inchide(dialog("Aten\u021bie!!"), "  \u0218terge familia  ");
        inchide(dialog("Succes!!"), "  Ie\u015fire  ");
        // Deleting the family empties the table and sets index_Familii back to 0 for both members.
        assertEquals("0 0 0", f.tableF.getRowCount() + " " + indexFamilii(1) + " " + indexFamilii(2));
    }

    /**
     * Returns "" while the file is missing or not yet parsable, so the waits below can keep
     * retrying instead of throwing.
     */
    String pdf(String nume) {
        try {
            return PdfTextExtractor.getTextFromPage(new PdfReader(DATE + "/pdf/" + nume + ".pdf"), 1);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    void imprimaFamiliileSiCopiii() throws Exception {
        // Only the columns the print needs are set; the rest take their defaults.
        executa("INSERT INTO " + BAZA + "`Nume Copii` (`Numele Copilului`, `Prenumele Copilului`, `Data Na\u015fterii a Copilului`,"
                + " `Data Binecuv\u00e2nt\u0103rii`, `index_familie`) VALUES ('Popescu', 'Andrei', '2015-02-01', '1800-01-01', 1)");
        peEDTsiAsteapta(() -> f.tableF.clearSelection());
        peEDTsiAsteapta(() -> f.tableF.setRowSelectionInterval(0, 0));
        // Deleting the old file makes the following wait pass only on a PDF written by this click.
        new File(DATE + "/pdf/familiiF.pdf").delete();
        peEDT(f.ImprimantaF::doClick);
        // Waiting on the text rather than on the file's existence lets the checks run once page 1
        // can be parsed.
        asteapta(() -> pdf("familiiF").contains("Maria"));
        assertTrue(pdf("familiiF").contains("Popescu") && pdf("familiiF").contains("Ion"), pdf("familiiF"));
        peEDT(f.Imprimanta2F::doClick);
        asteapta(() -> pdf("familii2F").contains("Andrei"));
        assertTrue(pdf("familii2F").contains("Andrei"), pdf("familii2F"));
    }
}
