package it.gallafen.android.stub;

import java.text.Normalizer;
import java.time.LocalDate;
import java.util.Locale;

/** The Italian fiscal code (codice fiscale) worked out from the personal data. */
final class FiscalCode {

    private static final String MONTHS = "ABCDEHLMPRST";
    /** Values of the characters in odd positions, for 0-9 and A-Z alike (0 and A are 1, 1 and B are 0, ...). */
    private static final int[] ODD = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23};

    private FiscalCode() {
    }

    static String compute(String lastName, String firstName, String gender, LocalDate birth, String placeCode) {
        StringBuilder code = new StringBuilder(part(lastName, false)).append(part(firstName, true));
        code.append(String.format("%02d", birth.getYear() % 100)).append(MONTHS.charAt(birth.getMonthValue() - 1));
        code.append(String.format("%02d", birth.getDayOfMonth() + ("F".equalsIgnoreCase(gender) ? 40 : 0)));
        code.append(placeCode.toUpperCase(Locale.ROOT));
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            char c = code.charAt(i);
            int v = Character.isDigit(c) ? c - '0' : c - 'A';
            sum += i % 2 == 0 ? ODD[v] : v;
        }
        return code.append((char) ('A' + sum % 26)).toString();
    }

    /** Three letters: consonants, then vowels, then X; a first name with four or more consonants skips the second. */
    private static String part(String name, boolean firstName) {
        String letters = Normalizer.normalize(name, Normalizer.Form.NFD).toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "");
        String consonants = letters.replaceAll("[AEIOU]", ""), vowels = letters.replaceAll("[^AEIOU]", "");
        if (firstName && consonants.length() >= 4) return "" + consonants.charAt(0) + consonants.charAt(2) + consonants.charAt(3);
        return (consonants + vowels + "XXX").substring(0, 3);
    }
}
