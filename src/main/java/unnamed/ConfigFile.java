package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads and writes the configuration file. The configuration file's content will be encoded so that
 * the attribute settings will not be human-readable (the configuration file will still be visible
 * to the user).
 */
public class ConfigFile {

    private File configFile;

    /**
     * The map holds only String keys and values; the getters cast without checking.
     */
    private HashMap attributes = new HashMap(64);

    /**
     * Creates a ConfigFile object. This constructor sets no value for the "configFile" member of
     * this object.
     */
    public ConfigFile() {
    }

    /**
     * Creates a ConfigFile object with the specified file.
     */
    public ConfigFile(File configFile) {
        this.configFile = configFile;
    }

    /**
     * Loads a configuration file. This method reads the configuration file and sets the
     * corresponding attributes of this object.
     * 
     * @throws IOException exception encountered when reading from the file.
     * @throws InvalidConfigException if the file content is malformed.
     */
    public final void load() throws IOException, InvalidConfigException {
        readFile();
    }

    /**
     * Saves the attributes as a configuration file.
     * 
     * @throws IOException exception encountered when writing to the file.
     */
    public void save() throws IOException {
        writeFile();
    }

    /**
     * Sets an attribute value. This method removes the attribute if the specified value is null.
     */
    public final void setAttribute(String attribute, String value) {
        if (value == null) {
            removeAttribute(attribute);
            return;
        }
        attributes.put(attribute, value);
    }

    /**
     * Gets an attribute's value.
     */
    public final String getAttribute(String attribute) {
        return (String) attributes.get(attribute);
    }

    /**
     * Removes an attribute.
     */
    public final Object removeAttribute(String attribute) {
        return attributes.remove(attribute);
    }

    /**
     * Reads content from the configuration file.
     */
    private final void readFile() throws IOException, InvalidConfigException {
        // Fails when no file is set, and when the file is missing. On a missing file the current
        // attributes are left unchanged.
        if (!configFile.exists())
            throw new IOException("File \"" + configFile.getName() + "\" does not exist.");

        // Attributes are cleared before parsing. A format error partway through leaves only the
        // attributes read so far.
        attributes.clear();

        int numBytes;
        // The file is a sequence of records, each made of one length byte followed by that many
        // encoded bytes holding "name=value" in UTF-8.
        FileInputStream is = new FileInputStream(configFile);
        try {
            // The value read here is the record's length byte, 0 to 255; -1 marks a clean end of
            // the file.
            while ((numBytes = is.read()) != -1) {
                readAttribute(numBytes, is);
            }
        }
        finally {
            is.close();
        }
    }

    /**
     * Reads an attribute from an InputStream.
     */
    private final void readAttribute(int numBytes, InputStream is) throws IOException, InvalidConfigException {
        byte hidden[] = new byte[numBytes];
        int result;

        // A single read call is expected to return the whole record, so a short read is reported
        // as a malformed file.
        result = is.read(hidden);
        if (result != -1 && result == numBytes) {
            String attribString = new String(decodeBytes(hidden),"UTF8");
            // The split is at the first '=', so the name cannot contain '=' but the value can.
            int symbolIndex = attribString.indexOf("=");
            if (symbolIndex == -1)
                throw new InvalidConfigException("[ConfigFile.readAttrib] Character '=' not found ");

            putAttribute(attribString.substring(0, symbolIndex), attribString.substring(symbolIndex + 1));

            return;
        }
        throw new InvalidConfigException("[ConfigFile.readAttrib] Fail to read " + Integer.toString(numBytes)
                + " bytes from configuration file.");
    }

    /**
     * Put an attribute to the map.
     */
    private final void putAttribute(String attribute, String value) throws InvalidConfigException {
        if (attribute == null) {
            throw new InvalidConfigException("[ConfigFile.readAttrib] Attribute is null.");
        }
        else {
            attributes.put(attribute, value);
        }
    }

    /**
     * Ensures the parent directory is created.
     */
    private final void ensureParentDirectory(File childFile) {
        File parentDir = childFile.getParentFile();
        if (null != parentDir && !parentDir.exists()) {
            parentDir.mkdirs();
        }
    }

    /**
     * Writes attributes to the configuration file.
     */
    private final void writeFile() throws IOException {
        // Need to make sure the parent directory exists because otherwise a
        // FileNotFoundException is thrown if it does not.
        ensureParentDirectory(configFile);
        FileOutputStream os = new FileOutputStream(configFile);
        try {
            Map.Entry me;
            // Records are written in HashMap order, which is not fixed; the reader does not depend
            // on the order.
            for (Iterator iter = attributes.entrySet().iterator(); iter.hasNext();) {
                me = (Map.Entry) iter.next();
                writeAttribute((String) me.getKey(), (String) me.getValue(), os);
            }
        }
        finally {
            os.close();
        }
    }

    /**
     * Writes an attribute into the OutputStream.
     */
    private final void writeAttribute(String name, String value, OutputStream os) throws IOException {
        byte content[] = transformBytes((name + "=" + value).getBytes("UTF8"));
        // write(int) writes only the low 8 bits of the length, so the reader receives a value from
        // 0 to 255.
        os.write(content.length);
        os.write(content);
    }

    /**
     * Transforms bytes.
     */
    private final byte[] transformBytes(byte bytes[]) {
        // The XOR key starts at 233 and drops by 3 per byte, so it depends only on the byte's
        // position. Applying the same transform twice restores the input, which is why decoding
        // reuses it.
        int code = 233;
        for (int i = 0; i < bytes.length; i++) {
            // The array is changed in place and is also returned.
            bytes[i] = (byte) (bytes[i] ^ code);

            code = code - 3;
        }

        return bytes;
    }

    /**
     * Decodes bytes.
     */
    private final byte[] decodeBytes(byte bytes[]) {
        return transformBytes(bytes);
    }

    /**
     * Get the configuration file.
     * 
     * @return The configuration file. Null if not available.
     */
    public final File getFile() {
        return this.configFile;
    }

}
