/*
 * Tests the churches window end to end. Each test rebuilds a server holding only biserica_test,
 * starts the main window and opens the list through the "Lista bisericilor" menu. It then types
 * into the window's fields and presses its buttons, checking the outcome with SQL on
 * evidență_biserici and information_schema. Clicks are queued on the event thread, and the tests
 * then wait for the queue or poll for the expected state.
 */
package pachet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JLabel;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The churches window over Biserica_test and Biserica_pdf. */
class BisericiTest extends BazaTest {

    Management_biserici m;
    Configurari_Biserici b;

    @BeforeEach
    void deschide() throws Exception {
        serverPregatit();
        m = PornireTest.porneste();
        // The menu is used only after startup has shown a church name in the main window.
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
        meniu(m, "Lista bisericilor");
        // The menu action builds C_biserici.fereastra on the event thread, so the test polls until
        // it is showing before keeping b.
        asteapta(() -> m.C_biserici.fereastra != null && m.C_biserici.fereastra.isShowing());
        b = m.C_biserici;
    }

    void adauga(String nume, String adresa, String optional, String cult) throws Exception {
        peEDTsiAsteapta(() -> {
            b.denumire.setText(nume);
            b.adresa.setText(adresa);
            b.optional.setText(optional);
            b.cult.setText(cult);
        });
        apasa(b.fereastra, "Adaug\u0103");
        // apasa only queues the click; this empty invokeAndWait returns after the queued click has
        // run, so the checks that follow see its effect.
        peEDTsiAsteapta(() -> { });
    }

    void selecteaza(int rind) throws Exception {
        peEDTsiAsteapta(() -> b.table.setRowSelectionInterval(rind, rind));
    }

    String biserici() throws Exception {
        // Church names are comma-joined in index order, e.g. "biserica_test,emanuel,betel".
        return valoare("SELECT GROUP_CONCAT(`denumire` ORDER BY `index`) FROM `eviden\u0163\u0103_biserici`.`biserici`");
    }

    @Test
    void adaugaRedenumesteSiAlegeBisericaPrincipala() throws Exception {
        adauga("emanuel", "Strada Mare 1", "Filiala Emanuel", "Cultul Test");
        adauga("betel", "Strada Mica 2", "betel", "");
        assertEquals("biserica_test,emanuel,betel", biserici());
        assertEquals("Filiala Emanuel", valoare("SELECT `optional` FROM `eviden\u0163\u0103_biserici`.`biserici` WHERE `denumire` = 'emanuel'"));
        // An optional text equal to the name ("betel") is stored empty.
        assertEquals("", valoare("SELECT `optional` FROM `eviden\u0163\u0103_biserici`.`biserici` WHERE `denumire` = 'betel'"));
        // Each added church gets its own schema of 11 tables.
        assertEquals("11", valoare("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = 'emanuel'"));
        // Born exactly 40 years before today, Marin Ana has a birthday today and is expected among
        // the onomastici labels once emanuel_nou is the main church.
        executa("INSERT INTO `emanuel`.`Persoane` (`\u00cen via\u0163\u0103`, `Nume`, `Prenume`, `Data Na\u015fterii`)"
                + " VALUES (1, 'Marin', 'Ana', DATE_SUB(CURDATE(), INTERVAL 40 YEAR))");

        selecteaza(1);
        peEDTsiAsteapta(() -> b.denumire.setText("emanuel_nou"));
        apasa(b.fereastra, "Modific\u0103");
        peEDTsiAsteapta(() -> { });
        assertEquals("biserica_test,emanuel_nou,betel", biserici());
        assertEquals("11", valoare("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = 'emanuel_nou'"));
        // Renaming moves the schema: the old one is gone, the new one holds all 11 tables, and the
        // address is kept.
        assertEquals(null, valoare("SHOW DATABASES LIKE 'emanuel'"));
        assertEquals("Strada Mare 1", valoare("SELECT `adresa` FROM `eviden\u0163\u0103_biserici`.`biserici` WHERE `denumire` = 'emanuel_nou'"));

        selecteaza(1);
        apasa(b.fereastra, "Biseric\u0103 principal\u0103");
        asteapta(() -> m.NUMELE_BISERICII.getText().equals("emanuel_nou"));
        assertEquals("emanuel_nou", m.NUMELE_BISERICII.getText());
        // index_biserica's row with ind = 1 stores the main church's index.
        assertEquals("1", valoare("SELECT `index` FROM `eviden\u0163\u0103_biserici`.`index_biserica` WHERE `ind` = 1"));
        JLabel sarbatorit = cauta(m.panel_onomastici, JLabel.class, l -> l.getText().contains("Marin Ana"));
        assertNotNull(sarbatorit);
    }

    @Test
    void unNumeFolositDejaNuSeAdaugaSiNuSeRedenumeste() throws Exception {
        adauga("emanuel", "", "", "");
        adauga("betel", "", "", "");
        // A name already in use is refused even with different details, and renaming emanuel to
        // betel leaves both schemas intact.
        adauga("betel", "Strada Mica 2", "", "");
        assertEquals("biserica_test,emanuel,betel", biserici());

        selecteaza(1);
        peEDTsiAsteapta(() -> b.denumire.setText("betel"));
        apasa(b.fereastra, "Modific\u0103");
        peEDTsiAsteapta(() -> { });
        assertEquals("biserica_test,emanuel,betel", biserici());
        assertEquals("11", valoare("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = 'emanuel'"));
        assertEquals("11", valoare("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = 'betel'"));
    }

    @Test
    void stergereaMutaSauReseteazaBisericaPrincipala() throws Exception {
        adauga("emanuel", "", "", "");
        adauga("betel", "", "", "");
        selecteaza(2);
        apasa(b.fereastra, "Biseric\u0103 principal\u0103");
        asteapta(() -> m.NUMELE_BISERICII.getText().equals("betel"));

        selecteaza(1);
        apasa(b.fereastra, "\u015eterge");
        // The Yes text comes from UIManager, so the search matches the current look and feel's
        // wording.
        apasa(dialog("\u015etergere biseric\u0103"), UIManager.getString("OptionPane.yesButtonText"));
        // The deletion runs only after the queued confirmation click, so the test polls for the
        // shorter list.
        asteapta(() -> "biserica_test,betel".equals(biserici()));
        peEDTsiAsteapta(() -> { });
        assertEquals(null, valoare("SHOW DATABASES LIKE 'emanuel'"));
        // With emanuel gone, the stored main index is 1 and betel is still shown. Deleting the
        // main church itself resets the index to 0 and the window to biserica_test.
        assertEquals("1", valoare("SELECT `index` FROM `eviden\u0163\u0103_biserici`.`index_biserica` WHERE `ind` = 1"));
        assertEquals("betel", m.NUMELE_BISERICII.getText());

        selecteaza(1);
        apasa(b.fereastra, "\u015eterge");
        apasa(dialog("\u015etergere biseric\u0103"), UIManager.getString("OptionPane.yesButtonText"));
        asteapta(() -> "biserica_test".equals(biserici()));
        peEDTsiAsteapta(() -> { });
        assertEquals("0", valoare("SELECT `index` FROM `eviden\u0163\u0103_biserici`.`index_biserica` WHERE `ind` = 1"));
        assertEquals("biserica_test", m.NUMELE_BISERICII.getText());
    }

    @Test
    void imprimaListaBisericilor() throws Exception {
        adauga("emanuel", "Strada Mare 1", "", "");
        File pdf = new File(DATE + "/pdf/biserici.pdf");
        // The old file is removed so the wait sees only the newly written PDF; File.length is 0
        // while the file does not exist.
        pdf.delete();
        apasa(b.fereastra, "Imprim\u0103");
        asteapta(() -> pdf.length() > 0);
        // pdftotext converts the PDF with -layout and writes the text to stdout ("-"), so it must
        // be installed for this test.
        String text = new String(new ProcessBuilder("pdftotext", "-layout", pdf.getPath(), "-")
                .start().getInputStream().readAllBytes(), "UTF-8");
        assertTrue(text.contains("biserica_test") && text.contains("emanuel") && text.contains("Strada Mare 1"), text);
    }
}
