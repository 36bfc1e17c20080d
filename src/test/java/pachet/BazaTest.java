package pachet;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Shared set-up of the tests: a data folder under target/acasa (user.home, set by the pom), a
 * MariaDB server on localhost reached as root with the password MYSQL_PAROLA (default evidenta),
 * and helpers that wait for the program's windows and press their buttons on the event thread.
 */
public abstract class BazaTest {

    static final String UTILIZATOR = "root";
    static final String PAROLA = System.getenv().getOrDefault("MYSQL_PAROLA", "evidenta");
    static final String ACASA = System.getProperty("user.home");
    static final String DATE = ACASA + "/.Evidenta_biserici";

    /** Closes the dialogs a test left open, so that the next test finds only its own. */
    @org.junit.jupiter.api.AfterEach
    void inchideDialogurile() throws Exception {
        peEDTsiAsteapta(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog) w.dispose();
        });
    }

    /** Empty server and data folder, as on a new machine; with credentials stored when asked. */
    static void serverNou(boolean cuCredentiale) throws Exception {
        ProcessBuilder pb = new ProcessBuilder("sh", new File("instaleaza.sh").getAbsolutePath()).inheritIO();
        pb.environment().put("HOME", ACASA);
        if (pb.start().waitFor() != 0) throw new IllegalStateException("instaleaza.sh");
        new File(DATE + "/mysql_user").delete();
        try (Connection con = conexiune(); Statement st = con.createStatement()) {
            List<String> baze = new ArrayList<>();
            ResultSet rs = st.executeQuery("SHOW DATABASES");
            while (rs.next()) baze.add(rs.getString(1));
            for (String b : baze)
                if (!List.of("mysql", "information_schema", "performance_schema", "sys").contains(b))
                    st.executeUpdate("DROP DATABASE `" + b + "`");
        }
        if (cuCredentiale) scrieCredentiale(UTILIZATOR, PAROLA);
    }

    /** Empty server, stored credentials, and the first-run setup done as the silent start does it. */
    static void serverPregatit() throws Exception {
        serverNou(true);
        new Acces_mysql().autentifica_din_fiser(new JLabel());
    }

    static void scrieCredentiale(String user, String parola) throws Exception {
        try (BufferedWriter out = new BufferedWriter(new FileWriter(DATE + "/mysql_user"))) {
            out.write(SimpleStringCipher.encrypt(user));
            out.newLine();
            out.write(SimpleStringCipher.encrypt(parola));
        }
    }

    static Connection conexiune() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://localhost/?characterEncoding=UTF-8&jdbcCompliantTruncation=false&sessionVariables=sql_mode=NO_ENGINE_SUBSTITUTION", UTILIZATOR, PAROLA);
    }

    static String valoare(String sql) throws Exception {
        try (Connection con = conexiune(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static void executa(String sql) throws Exception {
        try (Connection con = conexiune(); Statement st = con.createStatement()) {
            st.executeUpdate(sql);
        }
    }

    /** Runs on the event thread without waiting: for actions that open a modal dialog. */
    static void peEDT(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    static void peEDTsiAsteapta(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static JDialog dialog(String titlu) throws Exception {
        return (JDialog) asteapta(w -> w instanceof JDialog && titlu.equals(((JDialog) w).getTitle()));
    }

    static Window asteapta(Predicate<Window> cond) throws Exception {
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows())
                if (w.isShowing() && cond.test(w)) return w;
            Thread.sleep(50);
        }
        throw new AssertionError("fereastra nu a aparut");
    }

    static void asteapta(java.util.concurrent.Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 300 && !cond.call(); i++) Thread.sleep(50);
    }

    /** Presses the button with this text inside the container, on the event thread. */
    static void apasa(Container c, String text) {
        AbstractButton b = cauta(c, AbstractButton.class, x -> text.equals(x.getText()));
        peEDT(b::doClick);
    }

    /** Clicks the main window's menu item with this text, on the event thread. */
    static void meniu(Management_biserici m, String text) {
        for (int i = 0; i < m.getJMenuBar().getMenuCount(); i++) {
            javax.swing.JMenu meniu = m.getJMenuBar().getMenu(i);
            for (int j = 0; meniu != null && j < meniu.getItemCount(); j++)
                if (meniu.getItem(j) != null && text.equals(meniu.getItem(j).getText())) {
                    javax.swing.JMenuItem item = meniu.getItem(j);
                    peEDT(item::doClick);
                    return;
                }
        }
        throw new AssertionError("meniul " + text);
    }

    static <T extends Component> T cauta(Container c, Class<T> tip, Predicate<T> cond) {
        for (Component x : c.getComponents()) {
            if (tip.isInstance(x) && cond.test(tip.cast(x))) return tip.cast(x);
            if (x instanceof Container) {
                T t = cauta((Container) x, tip, cond);
                if (t != null) return t;
            }
        }
        return null;
    }
}
