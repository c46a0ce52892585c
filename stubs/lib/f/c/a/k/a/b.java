/* Stand-in for the preferences library, which no registry serves (see README): reads and writes the values of a store's file. */
package f.c.a.k.a;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class b {
    public final f.c.a.k.b.a a;

    public b(f.c.a.k.b.a location) {
        this.a = location;
    }

    /** The file's values; none when the file is missing. */
    public Map<String, Object> read() throws IOException {
        Map<String, Object> values = new HashMap<>();
        if (!a.a.exists()) {
            return values;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(a.a))) {
            for (int count = in.readInt(); count > 0; count--) {
                String key = in.readUTF();
                char type = in.readChar();
                switch (type) {
                    case 'S': values.put(key, in.readUTF()); break;
                    case 'I': values.put(key, in.readInt()); break;
                    case 'L': values.put(key, in.readLong()); break;
                    case 'F': values.put(key, in.readFloat()); break;
                    case 'B': values.put(key, in.readBoolean()); break;
                    case 'T':
                        Set<String> set = new LinkedHashSet<>();
                        for (int size = in.readInt(); size > 0; size--) {
                            set.add(in.readUTF());
                        }
                        values.put(key, set);
                        break;
                    default: throw new IOException("Unknown value type " + type + " in " + a.a);
                }
            }
        }
        return values;
    }

    /** Replaces the file by one that holds exactly these values. */
    @SuppressWarnings("unchecked")
    public void write(Map<String, Object> values) throws IOException {
        File directory = a.a.getParentFile();
        directory.mkdirs();
        File temp = new File(directory, a.a.getName() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof String) {
                    out.writeChar('S');
                    out.writeUTF((String) value);
                } else if (value instanceof Integer) {
                    out.writeChar('I');
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeChar('L');
                    out.writeLong((Long) value);
                } else if (value instanceof Float) {
                    out.writeChar('F');
                    out.writeFloat((Float) value);
                } else if (value instanceof Boolean) {
                    out.writeChar('B');
                    out.writeBoolean((Boolean) value);
                } else {
                    Set<String> set = (Set<String>) value;
                    out.writeChar('T');
                    out.writeInt(set.size());
                    for (String item : set) {
                        out.writeUTF(item);
                    }
                }
            }
        }
        if (!temp.renameTo(a.a)) {
            throw new IOException("Cannot replace " + a.a);
        }
    }
}
