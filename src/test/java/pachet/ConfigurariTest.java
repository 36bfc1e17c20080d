/*
 * Drives each lookup-list window of the program end to end. It starts the application through
 * PornireTest, opens a list from the menu, types values into the window's text fields and presses
 * its buttons. It then checks the rows in the biserica_test database and the text of the PDF
 * written under DATE/pdf. The static helpers deschide, alege and apasaSiAsteapta form the shared
 * sequence: start and open the list, select a row and fill fields, then press and wait for the
 * event thread. Each test begins with serverPregatit, and the print checks empty the pdf folder
 * first so that exactly one file can be demanded afterwards.
 */
package pachet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

/** The lookup lists of the current church, opened from the "Configurări" menu. */
class ConfigurariTest extends BazaTest {

    /**
     * Opens the menu only after NUMELE_BISERICII is non-empty. The second wait lets callers read
     * pane.getSelectedFrame() as the list's window rather than null.
     */
    static Management_biserici deschide(String meniu) throws Exception {
        Management_biserici m = PornireTest.porneste();
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
        meniu(m, meniu);
        asteapta(() -> m.pane.getSelectedFrame() != null);
        return m;
    }

    /** Selects the row holding this name and types the new values into the window's fields. */
    static void alege(JInternalFrame f, String nume, String... valori) throws Exception {
        // The predicate accepts any table, so the first JTable the search meets is taken as the
        // list.
        JTable t = cauta(f, JTable.class, x -> true);
        peEDTsiAsteapta(() -> {
            // Column 1 holds the item name, and each match replaces the selection, so the last
            // matching row stays selected. Passing "" selects only a row whose name is empty; if
            // no row matches, nothing is selected.
            for (int i = 0; i < t.getRowCount(); i++)
                if (nume.equals(t.getValueAt(i, 1))) t.setRowSelectionInterval(i, i);
            // A one-element array serves as a counter the lambda can change, since captured locals
            // must be effectively final.
            int[] j = {0};
            // The callback returns false, so the search visits every text field in order without
            // stopping. The first valori.length fields get the values in that order and the rest
            // keep their text; with {"Element nou", "3"}, the first field gets the name and the
            // second gets 3.
            cauta(f, JTextField.class, c -> { if (j[0] < valori.length) c.setText(valori[j[0]++]); return false; });
        });
    }

    /** Presses the button and waits until its action has run on the event thread. */
    static void apasaSiAsteapta(JInternalFrame f, String text) throws Exception {
        apasa(f, text);
        peEDTsiAsteapta(() -> { });
    }

    /**
     * Each CSV row gives the menu item, the table in biserica_test, the column holding the name
     * and the base name of the expected PDF.
     */
    @ParameterizedTest
    @CsvSource({
        "Ocupa\u0163ii, Tabel_Ocupatii, Ocupa\u0163ii, ocupatii",
        "Slujitori, Tabel_Slujitori, Slujitori, slujitori",
        "Grupuri, Tabel_Grupuri, Grupuri, grupuri",
        "Propriet\u0103\u0163i persoane, Proprietati_Persoane, Propriet\u0103\u0163i, proprietati_p",
        "Propriet\u0103\u0163i biseric\u0103, Proprietati_biserici, Propriet\u0103\u0163i, proprietati_b"})
    void listaAdaugaModificaImprimaSiSterge(String meniu, String tabela, String coloana, String pdf) throws Exception {
        serverPregatit();
        // Sets `optional` on every row of biserici so that this text can be looked for in the
        // printed PDF further down.
        executa("UPDATE `eviden\u0163\u0103_biserici`.`biserici` SET `optional` = 'Biserica Sion'");
        JInternalFrame f = deschide(meniu).pane.getSelectedFrame();
        assertTrue(f.getTitle().endsWith("biserica_test"), f.getTitle());
        // Left open at the end so each check appends a quoted value; none of the names used
        // contains a quote.
        String numara = "SELECT COUNT(*) FROM `biserica_test`.`" + tabela + "` WHERE `" + coloana + "` = ";

        // Selecting "" leaves existing rows unselected; the fields then get the new name and 3
        // before Adaugă inserts it.
        alege(f, "", "Element nou", "3");
        apasaSiAsteapta(f, "Adaug\u0103");
        assertEquals("1", valoare(numara + "'Element nou'"));

        // Renames the inserted row and sets its second field to 5. The counts below show the row
        // was changed rather than a second one added.
        alege(f, "Element nou", "\u0218coala nou\u0103", "5");
        apasaSiAsteapta(f, "Modific\u0103");
        assertEquals("1", valoare(numara + "'\u0218coala nou\u0103'"));
        assertEquals("0", valoare(numara + "'Element nou'"));
        // Only for Proprietati_biserici does the second field land in a checked column, `Numărul`.
        if (tabela.equals("Proprietati_biserici"))
            assertEquals("5", valoare("SELECT `Num\u0103rul` FROM `biserica_test`.`Proprietati_biserici` WHERE `Propriet\u0103\u0163i` = '\u0218coala nou\u0103'"));

        File dosar = new File(DATE + "/pdf");
        // Emptying the folder lets the next assertion demand one file with the expected name.
        // listFiles returns null for a missing folder, so DATE/pdf must already exist.
        for (File x : dosar.listFiles()) x.delete();
        apasaSiAsteapta(f, "Imprim\u0103");
        assertArrayEquals(new String[] {pdf + ".pdf"}, dosar.list());
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(DATE + "/pdf/" + pdf + ".pdf"), 1);
        assertTrue(text.contains("Biserica Sion") && text.contains("\u0218coala nou\u0103"), text);

        // No values are passed, so only the row is selected and the text fields keep what they
        // hold.
        alege(f, "\u0218coala nou\u0103");
        apasaSiAsteapta(f, "\u015eterge");
        assertEquals("0", valoare(numara + "'\u0218coala nou\u0103'"));
    }

    /** An empty list prints a PDF with the church name and the table header only. */
    @ParameterizedTest
    @CsvSource({
        "Ocupa\u0163ii, Tabel_Ocupatii, ocupatii, OCUPA\u0162II",
        "Slujitori, Tabel_Slujitori, slujitori, SLUJITORI",
        "Grupuri, Tabel_Grupuri, grupuri, GRUPURI",
        "Propriet\u0103\u0163i persoane, Proprietati_Persoane, proprietati_p, PROPRIET\u0102\u0162I PERSOANE",
        "Propriet\u0103\u0163i biseric\u0103, Proprietati_biserici, proprietati_b, PROPRIETATEA"})
    void oListaGoalaSeImprimaDoarCuCapulTabelului(String meniu, String tabela, String pdf, String cap) throws Exception {
        serverPregatit();
        // Deleting every row makes the window open on an empty list, as the next assertion checks.
        executa("DELETE FROM `biserica_test`.`" + tabela + "`");
        JInternalFrame f = deschide(meniu).pane.getSelectedFrame();
        assertEquals(0, cauta(f, JTable.class, x -> true).getRowCount());

        File dosar = new File(DATE + "/pdf");
        for (File x : dosar.listFiles()) x.delete();
        apasaSiAsteapta(f, "Imprim\u0103");
        assertArrayEquals(new String[] {pdf + ".pdf"}, dosar.list());
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(DATE + "/pdf/" + pdf + ".pdf"), 1);
        // With no rows, page 1 must still show the database name and the upper-case header given
        // in the CSV row.
        assertTrue(text.contains("biserica_test") && text.contains(cap), text);
    }

    /** Holds a lock on the file named in args[0] until its input closes: the viewer of a previous PDF. */
    public static class TineBlocat {
        public static void main(String[] args) throws Exception {
            // lock() blocks until this process holds an exclusive lock. "blocat" is printed only
            // afterwards, so the parent knows the lock is in place.
            java.nio.channels.FileLock lock = new java.io.RandomAccessFile(args[0], "rw").getChannel().lock();
            System.out.println("blocat");
            // Keeps the lock until a byte arrives or the input ends; if the process is killed
            // first, the lock is released with it.
            System.in.read();
            lock.release();
        }
    }

    @Test
    void imprimaCandAltProgramTineFisierulPdfBlocat() throws Exception {
        serverPregatit();
        File pdf = new File(DATE + "/pdf/ocupatii.pdf");
        pdf.delete();
        // Starts a second JVM from the same java.home, so the lock belongs to another process. The
        // class path is relative, so the run must start in the directory that holds target.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/test-classes",
                TineBlocat.class.getName(), pdf.getPath()).start();
        try {
            // Reading the first line blocks until the child holds the lock, so the print below
            // always meets a locked file.
            assertEquals("blocat", new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream())).readLine());
            JInternalFrame f = deschide("Ocupa\u0163ii").pane.getSelectedFrame();
            apasaSiAsteapta(f, "Imprim\u0103");
            // The PDF is read back from the locked path, so the print must have produced a
            // readable file there despite the lock.
            String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
            assertTrue(text.contains("OCUPA\u0162II") && text.contains("Medic"), text);
        } finally {
            // Destroying the child in finally frees the lock even when an assertion throws.
            p.destroy();
        }
    }

    /**
     * fereastra_ocupatii and fereastra_grupuri read "false" while their list is open and "true"
     * once it is closed. Opening Grupuri must close Ocupaţii, and Ieşire must close Grupuri.
     */
    @Test
    void oListaDeschisaInchideCealaltaSiIesireaOElibereaza() throws Exception {
        serverPregatit();
        Management_biserici m = deschide("Ocupa\u0163ii");
        assertEquals("false", m.fereastra_ocupatii.getText());
        meniu(m, "Grupuri");
        asteapta(() -> m.fereastra_grupuri.getText().equals("false"));
        assertEquals("true", m.fereastra_ocupatii.getText());
        assertFalse(m.C_ocupatii.fereastra.isShowing());

        apasaSiAsteapta(m.C_grupuri.fereastra, "Ie\u015fire");
        assertEquals("true", m.fereastra_grupuri.getText());
        assertFalse(m.C_grupuri.fereastra.isShowing());
    }
}
