/*
 * Picks an icon for a file from the extension at the end of its name, using a static table that is
 * loaded once from classpath images when the class is first used. Each table row holds one icon
 * followed by the lowercase extensions that share it. iconForFile sends null and folders straight
 * to the default icon and hands every other file's bare name to iconForName. iconForName takes the
 * text after the last dot, lowercases it and scans the table, falling back to the default icon
 * when nothing matches.
 */
package unnamed;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Only static lookups are used, so callers need no instance; the icons are shared by every caller
 * because they live in static fields.
 */
public class FileIcons {
    /**
     * Built first among the statics, so it is already set when iconForName falls back to it.
     */
    private static final Icon defaultIcon = new ImageIcon(FileIcons.class.getResource("/image/fFile.gif"));
    // Each row: the icon first, then the file extensions that use it
    private static final Object extensionIcons[][] = 
    { 
        {new ImageIcon(FileIcons.class.getResource("/icon/abr.gif")), "abr"},

        { new ImageIcon(FileIcons.class.getResource("/icon/aca.gif")), "aca", "acg", "acs" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/acf.gif")), "acf" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/aco.gif")), "aco", "act" }, 
            { new ImageIcon(FileIcons.class.getResource("/icon/acv.gif")), "acv", "atf" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/acw.gif")), "acw" }, { new ImageIcon(FileIcons.class.getResource("/icon/ade.gif")), "ade"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/adn.gif")), "adn"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/ado.gif")), "ado", "ahs", "atn", "ava", "axt", "ffo"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/adp.gif")), "adp"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/ahu.gif")), "ahu", "asv", "cha"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/aif.gif")), "aif", "aifc", "aiff", "avi", "asf", "asx", "au", "cda", "ivf", "mid", "midi", "mp3",
            "mpg", "m1v", "mp2", "mp2v", "mpa", "mpe", "mpeg", "mpv2", "rmi", "snd", "wav", "wax", "wm", "wma", "wmd", "wmp", "wms", "wmv", "wmx", "wmz", "wvx"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/aim.gif")), "aim"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/ais.gif")), "ais"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/alv.gif")), "alv"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/amp.gif")), "amp"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/ams.gif")), "ams"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/ani.gif")), "ani", "asa", "awx", "cdx", "cur", "drv", "hta", "ico", "ivt", "jod",
            "otf", "p10", "p7m", "pkg", "pko", "psw", "spl", "swf", "sys", "tlb" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/api.gif")), "api" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/apl.gif")), "apl", "8ba", "8bc", "8be", "8bf", "8bi", "8bp", "8bs", "8bx", "8by", "8li"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/asp.gif")), "asp", "ast"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/audiocd.gif")), "audiocd"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/bat.gif")), "bat"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/bkf.gif")), "bkf"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/blg.gif")), "blg"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/blt.gif")), "blt"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/bmp.gif")), "bmp"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/box.gif")), "box"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/bsc.gif")), "bsc"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/c.gif")), "c"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/cab.gif")), "cab"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/cat.gif")), "cat" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/cdf.gif")), "cdf" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/cdp.gif")), "cdp" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/cer.gif")), "cer", "crt", "der", "p7r", "p7b", "spc"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/chm.gif")), "chm"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/cht.gif")), "cht"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/cil.gif")), "cil"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/clp.gif")), "clp"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/cnf.gif")), "cnf"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/cov.gif")), "cov" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/cpl.gif")), "cpl"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/cpp.gif")), "cpp", "cxx"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/crl.gif")), "crl"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/csf.gif")), "csf"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/csh.gif")), "csh"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/csv.gif")), "csv" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/db.gif")), "db", "386", "chk", "ocx", "sdb", "vxd"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/ddf.gif")), "ddf" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/desklink.gif")), "desklink"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/dib.gif")), "dib" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/dif.gif")), "dif", "slk" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/divx.gif")), "divx"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/dll.gif")), "dll"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/doc.gif")), "doc" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/dochtml.gif")), "dochtml", "dothtml"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/dot.gif")), "dot" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/dsm.gif")), "dsm" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/dsn.gif")), "dsn" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/dsp.gif")), "dsp", "dsw" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/dun.gif")), "dun", "pbk", "rnk"

        }, {new ImageIcon(FileIcons.class.getResource("/icon/dvd.gif")), "dvd"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/eml.gif")), "eml", "userprofile"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/exe.gif")), "exe"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/fav.gif")), "fav" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/fdf.gif")), "fdf", "xfdf" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/fon.gif")), "fon"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/fphtml.gif")), "fphtml" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/fpweb.gif")), "fpweb"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/gif.gif")), "gif", "emf", "png", "wmf" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/gix.gif")), "gix", "gfi", "gfx", "gim", "gna", "gnx", "gwx", "gwz"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/gra.gif")), "gra" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/grd.gif")), "grd" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/grp.gif")), "grp" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/h.gif")), "h" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/hlp.gif")), "hlp", "msrcincident"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/hpp.gif")), "hpp", "hxx"

        }, {new ImageIcon(FileIcons.class.getResource("/icon/hpf.gif")), "hpf", "pnq", "scm", "uin"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/ht.gif")), "ht"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/htm.gif")), "htm", "html", "htw", "htx", "stm", "url"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/htt.gif")), "htt" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/htx.gif")), "htx" 

        }, {new ImageIcon(FileIcons.class.getResource("/icon/icc.gif")), "icc", "icm", "msc"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/iii.gif")), "iii", "323", "uls"

        }, {new ImageIcon(FileIcons.class.getResource("/icon/ini.gif")), "ini", "css", "inf"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/ins.gif")), "ins", "isp"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/iqy.gif")), "iqy"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/it.gif")), "it" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/its.gif")), "its" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/jar.gif")), "jar", "jnlp", "sst", "p7s"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/java.gif")), "java", "idl", "vep"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/job.gif")), "job"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/jpg.gif")), "jpg", "jfif", "jpe", "jpeg" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/js.gif")), "js", "jse" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/livereg.gif")), "livereg"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/lwv.gif")), "lwv"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/m3u.gif")), "m3u"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mad.gif")), "mad"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/maf.gif")), "maf"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mag.gif")), "mag"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mam.gif")), "mam"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mapimail.gif")), "mapimail"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/maq.gif")), "maq"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mar.gif")), "mar"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mas.gif")), "mas"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mat.gif")), "mat"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mav.gif")), "mav"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/maw.gif")), "maw"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mcr.gif")), "mcr", "que"

        }, {new ImageIcon(FileIcons.class.getResource("/icon/mda.gif")), "mda"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mdb.gif")), "mdb"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mdbhtml.gif")), "mdbhtml"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mde.gif")), "mde"

        }, {new ImageIcon(FileIcons.class.getResource("/icon/mdn.gif")), "mdn"

        }, {new ImageIcon(FileIcons.class.getResource("/icon/mdp.gif")), "mdp"

        }, {new ImageIcon(FileIcons.class.getResource("/icon/mdt.gif")), "mdt"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mdw.gif")), "mdw"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mdz.gif")), "mdz"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mht.gif")), "mht", "mhtml"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mmm.gif")), "mmm"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/mov.gif")), "mov", "qt"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/msg.gif")), "msg", "oft"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/msi.gif")), "msi", "msp"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/msstyles.gif")), "msstyles"

        }, {new ImageIcon(FileIcons.class.getResource("/icon/mswmm.gif")), "mswmm"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/nfo.gif")), "nfo"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/nsf.gif")), "nsf"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/ntf.gif")), "ntf"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/nmw.gif")), "nmw"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/nws.gif")), "nws"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/obj.gif")), "obj", "idb", "ilk", "pch", "pdb", "res", "sbr"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/odl.gif")), "odl" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/opx.gif")), "opx" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/oqy.gif")), "oqy" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/oss.gif")), "oss" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/pdf.gif")), "pdf", "pdx" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/pfm.gif")), "pfm"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/pfx.gif")), "pfx", "p12"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/pma.gif")), "pma", "pmc", "pml", "pmr", "pmw"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/pmg.gif")), "pmg"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/pot.gif")), "pot"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/pothtml.gif")), "pothtml"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/ppa.gif")), "ppa" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/pps.gif")), "pps"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/ppt.gif")), "ppt" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/ppthtml.gif")), "ppthtml"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/prf.gif")), "prf" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/psd.gif")), "psd", "eps", "pxr", "raw" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/psf.gif")), "psf" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/psp.gif")), "psp" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/pt.gif")), "pt"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/pwz.gif")), "pwz"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/qds.gif")), "qds" 

        }, {new ImageIcon(FileIcons.class.getResource("/icon/ra.gif")), "ra", "ram", "rjs", "rm", "rmm", "rsml", "rv", "smi", "smil", "ssm"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/rar.gif")), "rar", "ace", "arj", "r00", "r01", "r02", "r03", "r04",
            "r05", "r06", "r07", "r08", "r09", "r10", "r11", "r12", "r13", "r14", "r15", "r16", "r17", "r18", "r19", "r20", "r21", "r22",
            "r23", "r24", "r25", "r26", "r27", "r28", "r29", "xxe"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/rat.gif")), "rat" 
        }, {new ImageIcon(FileIcons.class.getResource("/icon/rct.gif")), "rct", "rc"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/rdp.gif")), "rdp"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/reg.gif")), "reg" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/rmf.gif")), "rmf" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/rqy.gif")), "rqy" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/rtf.gif")), "rtf" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/sct.gif")), "sct", "wsc"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/shb.gif")), "shb", "shs"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/snp.gif")), "snp" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/sql.gif")), "sql"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/stl.gif")), "stl" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/svg.gif")), "svg", "svgz"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/theme.gif")), "theme"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/tif.gif")), "tif", "dcx", "pcx", "tiff", "wif", "xif"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/ttc.gif")), "ttc" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/ttf.gif")), "ttf" 
        }, {new ImageIcon(FileIcons.class.getResource("/icon/txt.gif")), "txt", "dic", "exc", "log", "scp", "wtx"

        }, {new ImageIcon(FileIcons.class.getResource("/icon/udl.gif")), "udl" 

        }, {new ImageIcon(FileIcons.class.getResource("/icon/vbs.gif")), "vbs", "vbe", "wsf"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/vcf.gif")), "vcf", "p7c" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/wab.gif")), "wab" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/wbk.gif")), "wbk"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/webpnp.gif")), "webpnp"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/wht.gif")), "wht"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/wiz.gif")), "wiz"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/wizhtml.gif")), "wizhtml"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/wri.gif")), "wri"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/wsh.gif")), "wsh" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/x3d.gif")), "x3d" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xbm.gif")), "xbm" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xla.gif")), "xla" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xlb.gif")), "xlb" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xlc.gif")), "xlc" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xld.gif")), "xld" 

        }, { new ImageIcon(FileIcons.class.getResource("/icon/xlk.gif")), "xlk" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xll.gif")), "xll" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xlm.gif")), "xlm" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xls.gif")), "xls"
        }, {new ImageIcon(FileIcons.class.getResource("/icon/xlshtml.gif")), "xlshtml"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xlt.gif")), "xlt"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/xlthtml.gif")), "xlthtml"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/xlv.gif")), "xlv" 
        }, {new ImageIcon(FileIcons.class.getResource("/icon/xlw.gif")), "xlw" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xm.gif")), "xm", "s3m"
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xml.gif")), "xml" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/xsl.gif")), "xsl" 
        }, { new ImageIcon(FileIcons.class.getResource("/icon/zap.gif")), "zap"

        }, { new ImageIcon(FileIcons.class.getResource("/icon/zip.gif")), "zip", "gz", "lha", "lzh", "tar", "tgz", "uu", "uue"

    }
    
};
    
    /**
     * Does nothing, since the class keeps no per-instance state.
     */
    public FileIcons() {

    }

    /**
     * Returns the default icon for null, for an empty name, for a name with no dot and for a name
     * ending in a dot; otherwise it returns the icon of the table row holding the extension. For
     * example, "archive.tar.gz" gives "gz" and so the zip icon, while "notes." gives an empty
     * extension and so the default. The lookup is case-insensitive, so "PHOTO.JPG" becomes "jpg"
     * and gets the jpg icon.
     */
    public static final Icon iconForName(String s) {
        // Both locals get starting values because they are assigned inside the condition below,
        // where short-circuiting can leave them unassigned.
        int i = -1;
        String s1 = "";
        // The order of the tests matters: substring runs only after lastIndexOf has found a dot,
        // so it never sees -1. Because only the last dot counts, ".bashrc" yields "bashrc", which
        // no row lists, so it gets the default. A full path is read the same way:
        // "C:\dir.v2\readme" yields "v2\readme", which also falls back to the default.
        if(s == null || "".equals(s) || (i = s.lastIndexOf(".")) == -1 || "".equals((s1 = s.substring(i + 1))))
            return defaultIcon;
        // Stays null until a row matches; a null result after the scan means the extension is
        // unknown.
        Icon icon = null;
        // Every extension in the table is lowercase, so lowering the name's extension first is
        // what makes "Doc" and "DOC" match the "doc" row.
        s1 = s1.toLowerCase();
        // A linear scan of every row on every call, so the cost grows with the total number of
        // extensions listed. There is no index or cache.
        for(int j = 0; j < extensionIcons.length; j++) {
            // The index starts at 1 because column 0 of each row holds the icon, not an extension.
            for(int k = 1; k < extensionIcons[j].length; k++) {
                // Comparison is exact string equality, so an extension must be listed in full;
                // "mp3" does not match "mp".
                if(s1.equals(extensionIcons[j][k])) {
                    // The cast holds because column 0 of every row is built as an ImageIcon.
                    icon = (ImageIcon)extensionIcons[j][0];
                    // This leaves only the inner loop, so the scan goes on through later rows, and
                    // a later row that also lists the extension replaces the icon. "htx", for
                    // example, appears in both the htm row and the htx row, so a ".htx" file gets
                    // the htx row's icon. When an extension appears in two rows, the later row
                    // decides.
                    break;
                }
            }

        }

        // An extension that no row lists, such as "bashrc", lands here and gets the same default
        // icon as a name with no extension.
        if(icon == null)
            icon = defaultIcon;
        // The result is never null, because every path either returns the default icon or a table
        // icon.
        return icon;
    }

    /**
     * Maps a File to an icon using only its name, so the file does not need to exist. A path that
     * is missing from disk is not a directory, so it still gets the icon for its extension.
     */
    public static final Icon iconForFile(File file) {
        // Folders get the same default icon as unknown files here. Callers that want a folder
        // icon, such as FileTreeNode, choose one themselves and call this only for files.
        if(file == null || file.isDirectory())
            return defaultIcon;
        else
            return iconForName(file.getName());
    }}
