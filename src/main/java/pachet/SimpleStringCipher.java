package pachet;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Storage format of the credentials file ~/.Evidenta_biserici/mysql_user: each line is the
 * AES encryption of one value (user, then password), written as Base64 text on a single line.
 */
public class SimpleStringCipher {

    private static final SecretKeySpec CHEIE = new SecretKeySpec(
            "Evidenta_biseric".getBytes(StandardCharsets.UTF_8), "AES");

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, CHEIE);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, CHEIE);
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
