/*
 * Drives the program's start through its Swing windows against a test MySQL server, then checks
 * both the screens and the database. porneste builds the main window and starts it, autentifica
 * fills and confirms the login dialog, and schimbaParola runs the password-change window. Each
 * test first prepares the server with serverNou or serverPregatit, then combines these helpers
 * with the base class's query helpers. The password-change tests put root's password back in a
 * finally block, so logins with PAROLA keep working afterwards.
 */
package pachet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.DriverManager;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/** The start: first login with its setup, silent start and dashboard, login from the menu, startup login, password change. */
class PornireTest extends BazaTest {

    /**
     * The window is built through peEDTsiAsteapta, so it exists before porneste is called; the
     * one-element array carries it out of the lambda, which may only assign to an element of an
     * effectively final variable.
     */
    static Management_biserici porneste() throws Exception {
        Management_biserici[] m = new Management_biserici[1];
        peEDTsiAsteapta(() -> m[0] = new Management_biserici());
        // porneste is handed to peEDT rather than peEDTsiAsteapta, so this method returns while
        // the start may still be showing the login dialog that autentifica fills next; the checked
        // exception is wrapped because the task cannot throw it.
        peEDT(() -> {
            try {
                m[0].porneste();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return m[0];
    }

    /**
     * Gets its result through the dialogs alone: it fills the fields, presses the login button and
     * dismisses the success message, then waits until the main window shows a church name, which
     * marks the end of the login.
     */
    static void autentifica(Management_biserici m, String parola) throws Exception {
        JDialog d = dialog("Autentificare mysql");
        peEDTsiAsteapta(() -> {
            m.acces.userNameField.setText(UTILIZATOR);
            m.acces.passwordField.setText(parola);
        });
        apasa(d, "Autentific\u0103-m\u0103");
        apasa(dialog("Conexiune reu\u015fit\u0103!"), "OK");
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
    }

    @Test
    void primaAutentificareCreeazaBazeleSiPastreazaCredentialele() throws Exception {
        // Starts from a server set up by serverNou and deletes the shell script, so the check
        // further down can only see a file that this login created.
        serverNou(false);
        File script = new File(DATE + "/librarii/shell");
        script.delete();
        Management_biserici m = porneste();
        autentifica(m, PAROLA);

        assertEquals("biserica_test", m.NUMELE_BISERICII.getText());
        assertEquals(UTILIZATOR, m.Utilizator.getText());
        assertEquals("biserica_test", valoare("SELECT `denumire` FROM `eviden\u0163\u0103_biserici`.`biserici`"));
        assertEquals("0", valoare("SELECT `index` FROM `eviden\u0163\u0103_biserici`.`index_biserica` WHERE `ind` = 1"));
        // The first login creates the church's schema, and this count pins it at 11 tables.
        assertEquals("11", valoare("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = 'biserica_test'"));
        // The Bible rows are still arriving after the login returns, so the test polls until there
        // are 8 before it asserts.
        asteapta(() -> "8".equals(valoare("SELECT COUNT(*) FROM `biblia_cornilescu`.`biblia`")));
        assertEquals("8", valoare("SELECT COUNT(*) FROM `biblia_cornilescu`.`biblia`"));
        assertFalse(script.exists(), "the import leaves no script with the password on disk");
        // The credentials file holds the user on its first line and the password on its second,
        // each encrypted with SimpleStringCipher.
        List<String> linii = Files.readAllLines(Paths.get(DATE, "mysql_user"));
        assertEquals(UTILIZATOR, SimpleStringCipher.decrypt(linii.get(0)));
        assertEquals(PAROLA, SimpleStringCipher.decrypt(linii.get(1)));
    }

    @Test
    void pornireaSilentaArataVersetulSarbatoritiiSiMutaFotografiile() throws Exception {
        serverPregatit();
        // Popescu is alive, turns 30 today, and has a photo path under another system user's home
        // folder.
        executa("INSERT INTO `biserica_test`.`Persoane` (`\u00cen via\u0163\u0103`, `Nume`, `Prenume`, `Data Na\u015fterii`, `Fotografie`)"
                + " VALUES (1, 'Popescu', 'Ion', DATE_SUB(CURDATE(), INTERVAL 30 YEAR),"
                + " '/home/altul/.Evidenta_biserici/imagini/biserica_test/ion.jpg')");
        // Ionescu has `În viață` = 0, so the start must leave him out of the celebrated list even
        // though his birthday is today.
        executa("INSERT INTO `biserica_test`.`Persoane` (`\u00cen via\u0163\u0103`, `Nume`, `Prenume`, `Data Na\u015fterii`)"
                + " VALUES (0, 'Ionescu', 'Vasile', DATE_SUB(CURDATE(), INTERVAL 80 YEAR))");
        Management_biserici m = porneste();
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
        // The empty task returns only after the events queued ahead of it have run, so the panels
        // are filled before they are searched.
        peEDTsiAsteapta(() -> { });

        assertEquals(UTILIZATOR, m.Utilizator.getText());
        JTextPane verset = cauta(m.panel_versete2, JTextPane.class, t -> true);
        assertNotNull(verset);
        assertTrue(verset.getText().trim().length() > 10, verset.getText());
        JLabel sarbatorit = cauta(m.panel_onomastici, JLabel.class, l -> l.getText().contains("Popescu Ion"));
        assertNotNull(sarbatorit);
        assertTrue(sarbatorit.getText().contains("a \u00eemplinit ast\u0103zi 30 ani"), sarbatorit.getText());
        assertEquals(null, cauta(m.panel_onomastici, JLabel.class, l -> l.getText().contains("Ionescu")));
        // The start rewrote the home folder in the stored photo path to the current system user's,
        // and kept the rest of the path.
        assertEquals("/home/" + System.getProperty("user.name") + "/.Evidenta_biserici/imagini/biserica_test/ion.jpg",
                valoare("SELECT `Fotografie` FROM `biserica_test`.`Persoane` WHERE `Nume` = 'Popescu'"));
    }

    @Test
    void autentificareaDinMeniuLasaPanoulPrincipal() throws Exception {
        serverPregatit();
        executa("INSERT INTO `biserica_test`.`Persoane` (`\u00cen via\u0163\u0103`, `Nume`, `Prenume`, `Data Na\u015fterii`)"
                + " VALUES (1, 'Popescu', 'Ion', DATE_SUB(CURDATE(), INTERVAL 30 YEAR))");
        Management_biserici m = porneste();
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
        meniu(m, "Autentificare alt utilizator mysql");
        autentifica(m, PAROLA);
        // A login from the menu swaps the main panels, so the test waits until both scroll panes
        // are back in pane before it checks their content.
        asteapta(() -> m.Scroll.getParent() == m.pane && m.Scroll2.getParent() == m.pane);
        peEDTsiAsteapta(() -> { });

        assertEquals(m.pane, m.Scroll2.getParent());
        assertEquals(m.pane, m.Scroll.getParent());
        JTextPane verset = cauta(m.panel_versete2, JTextPane.class, t -> true);
        assertTrue(verset != null && verset.getText().trim().length() > 10);
        assertNotNull(cauta(m.panel_onomastici, JLabel.class, l -> l.getText().contains("Popescu Ion")));
    }

    @Test
    void autentificareaLaPornireCereDinNouParola() throws Exception {
        serverPregatit();
        Management_biserici m = porneste();
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
        meniu(m, "Parol\u0103 la pornire");
        asteapta(() -> m.setari.fereastra != null && m.setari.fereastra.isShowing());
        JInternalFrame f = m.setari.fereastra;
        apasa(f, "Activeaz\u0103 autentificarea obligatorie la pornire");
        apasa(dialog("Autentificarea activat\u0103"), "Ie\u015fire");
        // Enabling the startup password sets `parola` in data_curenta to 1.
        asteapta(() -> "1".equals(valoare("SELECT `parola` FROM `eviden\u0163\u0103_biserici`.`data_curenta`")));
        assertEquals("1", valoare("SELECT `parola` FROM `eviden\u0163\u0103_biserici`.`data_curenta`"));

        // A fresh start must now show the login dialog, so autentifica only succeeds if the new
        // window asks for the password.
        autentifica(porneste(), PAROLA);
    }

    @Test
    void autentificareaLaPornireRamaneNeschimbataCandNuSePoateScrie() throws Exception {
        serverPregatit();
        Management_biserici m = porneste();
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
        meniu(m, "Parol\u0103 la pornire");
        asteapta(() -> m.setari.fereastra != null && m.setari.fereastra.isShowing());
        JInternalFrame f = m.setari.fereastra;
        String activeaza = "Activeaz\u0103 autentificarea obligatorie la pornire";
        String dezactiveaza = "Dezactiveaz\u0103 autentificarea obligatorie la pornire";
        String parola = "SELECT `parola` FROM `eviden\u0163\u0103_biserici`.`data_curenta`";
        // The OK label comes from UIManager, so the test presses the button under whatever text
        // the look-and-feel gives it.
        String ok = UIManager.getString("OptionPane.okButtonText");

        // With no credentials file, enabling fails: the button stays enabled and the flag stays 0.
        new File(DATE + "/mysql_user").delete();
        apasa(f, activeaza);
        apasa(dialog("Autentificarea nu a fost activat\u0103"), ok);
        peEDTsiAsteapta(() -> { });
        assertTrue(cauta(f, JButton.class, b -> activeaza.equals(b.getText())).isEnabled());
        assertEquals("0", valoare(parola));

        // Once the credentials are written again, enabling succeeds. Deleting the file again then
        // makes disabling fail, which leaves the flag at 1.
        scrieCredentiale(UTILIZATOR, PAROLA);
        apasa(f, activeaza);
        apasa(dialog("Autentificarea activat\u0103"), "Ie\u015fire");
        asteapta(() -> "1".equals(valoare(parola)));
        new File(DATE + "/mysql_user").delete();
        apasa(f, dezactiveaza);
        apasa(dialog("Autentificarea nu a fost dezactivat\u0103"), ok);
        peEDTsiAsteapta(() -> { });
        assertTrue(cauta(f, JButton.class, b -> dezactiveaza.equals(b.getText())).isEnabled());
        assertEquals("1", valoare(parola));
    }

    /** Changes the password in the menu's window, from the stored one to the new one. */
    static void schimbaParola(Management_biserici m, String veche, String noua) throws Exception {
        asteapta(() -> !m.NUMELE_BISERICII.getText().isEmpty());
        meniu(m, "Schimb\u0103 parola mysql");
        asteapta(() -> m.setari.fereastra2 != null && m.setari.fereastra2.isShowing());
        JInternalFrame f = m.setari.fereastra2;
        peEDTsiAsteapta(() -> {
            JPasswordField[] campuri = new JPasswordField[3];
            int[] i = {0};
            // The predicate stores each password field in the order found and returns false, so
            // cauta keeps going through all of them; the three fields are taken as old, new and
            // confirmation, and a fourth field would overflow the array.
            cauta(f.getContentPane(), JPasswordField.class, p -> { campuri[i[0]++] = p; return false; });
            campuri[0].setText(veche);
            campuri[1].setText(noua);
            campuri[2].setText(noua);
        });
        apasa(f, "Schimb\u0103 parola mysql");
        apasa(dialog("Parol\u0103 schimbat\u0103"), "Ie\u015fire");
    }

    /** Puts root's password back when a password change reached root's account. */
    static void refaParolaRoot(String noua) throws Exception {
        // Connects with the new password, since the change reached that account, and sets root
        // back to PAROLA with MySQL's PASSWORD function.
        try (var con = DriverManager.getConnection("jdbc:mysql://localhost/", UTILIZATOR, noua)) {
            con.createStatement().execute("SET PASSWORD FOR 'root'@'localhost' = PASSWORD('" + PAROLA + "')");
        }
    }

    @Test
    void parolaNouaPermiteAutentificarea() throws Exception {
        serverPregatit();
        String noua = "parola_noua";
        // Changes the password from PAROLA to noua. The second line of the credentials file must
        // then decrypt to noua, and a connection with it must open.
        schimbaParola(porneste(), PAROLA, noua);
        try {
            List<String> linii = Files.readAllLines(Paths.get(DATE, "mysql_user"));
            assertEquals(noua, SimpleStringCipher.decrypt(linii.get(1)));
            DriverManager.getConnection("jdbc:mysql://localhost/", UTILIZATOR, noua).close();
        } finally {
            // Runs even when an assertion fails, so the final login with PAROLA and later tests
            // find root's password restored.
            refaParolaRoot(noua);
        }
        autentifica(porneste(), PAROLA);
    }

    @Test
    void parolaNouaEsteAUtilizatoruluiDinFisier() throws Exception {
        serverPregatit();
        String alt = "evidenta_alt", noua = "parola_noua";
        executa("DROP USER IF EXISTS '" + alt + "'@'localhost'");
        executa("CREATE USER '" + alt + "'@'localhost' IDENTIFIED BY 'parola_alt'");
        executa("GRANT ALL PRIVILEGES ON *.* TO '" + alt + "'@'localhost'");
        // The credentials file now names a second user with all privileges, so the change must
        // reach that user alone: afterwards alt connects with noua, while UTILIZATOR still
        // connects with PAROLA.
        scrieCredentiale(alt, "parola_alt");
        try {
            schimbaParola(porneste(), "parola_alt", noua);
            DriverManager.getConnection("jdbc:mysql://localhost/", alt, noua).close();
            DriverManager.getConnection("jdbc:mysql://localhost/", UTILIZATOR, PAROLA).close();
        } finally {
            try {
                // If root's password was never changed, connecting with noua fails and that
                // exception is ignored. The extra user is dropped either way.
                refaParolaRoot(noua);
            } catch (java.sql.SQLException e) {
                // root's password was left as it was
            }
            executa("DROP USER '" + alt + "'@'localhost'");
        }
    }
}
