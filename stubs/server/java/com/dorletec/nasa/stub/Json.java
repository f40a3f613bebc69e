// Stand-in for the app's servers (part of StubServer): the small JSON reader and writer it uses, plain JDK
// only, since org.json is not on the class path when the server runs outside Robolectric.
package com.dorletec.nasa.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Objects are LinkedHashMaps, arrays ArrayLists, numbers Longs or Doubles.
 */
final class Json {
    private final String mText;
    private int mPos;

    private Json(String text) {
        mText = text;
    }

    static Object parse(String text) {
        Json json = new Json(text);
        Object value = json.value();
        json.skip();
        if (json.mPos != text.length()) {
            throw new IllegalArgumentException("JSON: text after the value at " + json.mPos);
        }
        return value;
    }

    static String write(Object value) {
        StringBuilder sb = new StringBuilder();
        write(value, sb);
        return sb.toString();
    }

    /**
     * An object from key, value pairs.
     */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void write(Object value, StringBuilder sb) {
        if (value instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                write(String.valueOf(e.getKey()), sb);
                sb.append(':');
                write(e.getValue(), sb);
            }
            sb.append('}');
        } else if (value instanceof List) {
            sb.append('[');
            for (int i = 0; i < ((List<?>) value).size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                write(((List<?>) value).get(i), sb);
            }
            sb.append(']');
        } else if (value instanceof String) {
            sb.append('"');
            String s = (String) value;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        } else {
            sb.append(value);
        }
    }

    private void skip() {
        while (mPos < mText.length() && Character.isWhitespace(mText.charAt(mPos))) {
            mPos++;
        }
    }

    private char next() {
        skip();
        if (mPos >= mText.length()) {
            throw new IllegalArgumentException("JSON: unexpected end");
        }
        return mText.charAt(mPos++);
    }

    private Object value() {
        char c = next();
        if (c == '{') {
            Map<String, Object> map = new LinkedHashMap<>();
            if (peekClose('}')) {
                return map;
            }
            do {
                // Keys must be in double quotes here, whereas org.json's tokenizer also accepts
                // single-quoted and unquoted keys.
                if (next() != '"') {
                    throw new IllegalArgumentException("JSON: key expected at " + mPos);
                }
                String key = string();
                if (next() != ':') {
                    throw new IllegalArgumentException("JSON: ':' expected at " + mPos);
                }
                map.put(key, value());
            } while (more('}'));
            return map;
        }
        if (c == '[') {
            List<Object> list = new ArrayList<>();
            if (peekClose(']')) {
                return list;
            }
            do {
                list.add(value());
            } while (more(']'));
            return list;
        }
        // Only a double quote opens a string; a single-quoted value, which org.json reads as a
        // string, falls through to the bare-word branch here and fails in Double.valueOf.
        if (c == '"') {
            return string();
        }
        int start = mPos - 1;
        while (mPos < mText.length() && "{}[],: \t\r\n".indexOf(mText.charAt(mPos)) < 0) {
            mPos++;
        }
        String word = mText.substring(start, mPos);
        if (word.equals("true") || word.equals("false")) {
            return Boolean.valueOf(word);
        }
        if (word.equals("null")) {
            return null;
        }
        // Whole numbers always become Long here, while org.json on Android returns an Integer when
        // the value fits in an int.
        if (word.matches("-?\\d+")) {
            return Long.valueOf(word);
        }
        return Double.valueOf(word);
    }

    private boolean peekClose(char close) {
        skip();
        if (mPos < mText.length() && mText.charAt(mPos) == close) {
            mPos++;
            return true;
        }
        return false;
    }

    private boolean more(char close) {
        char c = next();
        if (c == ',') {
            return true;
        }
        if (c != close) {
            throw new IllegalArgumentException("JSON: ',' or '" + close + "' expected at " + mPos);
        }
        return false;
    }

    private String string() {
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = mText.charAt(mPos++);
            if (c == '"') {
                return sb.toString();
            }
            if (c == '\\') {
                c = mText.charAt(mPos++);
                if (c == 'u') {
                    sb.append((char) Integer.parseInt(mText.substring(mPos, mPos + 4), 16));
                    mPos += 4;
                } else {
                    int escape = "bfnrt".indexOf(c);
                    sb.append(escape < 0 ? c : "\b\f\n\r\t".charAt(escape));
                }
            } else {
                sb.append(c);
            }
        }
    }
}
