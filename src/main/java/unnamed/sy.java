package unnamed;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Maps a file name or File to a small icon chosen by its extension; anything unmatched gets the
 * default icon.
 */
public class sy {
    /**
     * Built first among the statics, so it is already set when iconForName falls back to it; it
     * sets ownClass the first time it runs.
     */
    private static final Icon defaultIcon = new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/image/fFile.gif"));
    // Each row: the icon first, then the file extensions that use it
    private static final Object extensionIcons[][] = 
    { 
        {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/abr.gif")), "abr"},

        { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/aca.gif")), "aca", "acg", "acs" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/acf.gif")), "acf" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/aco.gif")), "aco", "act" }, 
            { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/acv.gif")), "acv", "atf" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/acw.gif")), "acw" }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ade.gif")), "ade"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/adn.gif")), "adn"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ado.gif")), "ado", "ahs", "atn", "ava", "axt", "ffo"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/adp.gif")), "adp"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ahu.gif")), "ahu", "asv", "cha"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/aif.gif")), "aif", "aifc", "aiff", "avi", "asf", "asx", "au", "cda", "ivf", "mid", "midi", "mp3",
            "mpg", "m1v", "mp2", "mp2v", "mpa", "mpe", "mpeg", "mpv2", "rmi", "snd", "wav", "wax", "wm", "wma", "wmd", "wmp", "wms", "wmv", "wmx", "wmz", "wvx"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/aim.gif")), "aim"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ais.gif")), "ais"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/alv.gif")), "alv"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/amp.gif")), "amp"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ams.gif")), "ams"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ani.gif")), "ani", "asa", "awx", "cdx", "cur", "drv", "hta", "ico", "ivt", "jod",
            "otf", "p10", "p7m", "pkg", "pko", "psw", "spl", "swf", "sys", "tlb" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/api.gif")), "api" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/apl.gif")), "apl", "8ba", "8bc", "8be", "8bf", "8bi", "8bp", "8bs", "8bx", "8by", "8li"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/asp.gif")), "asp", "ast"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/audiocd.gif")), "audiocd"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/bat.gif")), "bat"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/bkf.gif")), "bkf"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/blg.gif")), "blg"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/blt.gif")), "blt"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/bmp.gif")), "bmp"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/box.gif")), "box"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/bsc.gif")), "bsc"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/c.gif")), "c"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/cab.gif")), "cab"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/cat.gif")), "cat" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/cdf.gif")), "cdf" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/cdp.gif")), "cdp" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/cer.gif")), "cer", "crt", "der", "p7r", "p7b", "spc"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/chm.gif")), "chm"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/cht.gif")), "cht"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/cil.gif")), "cil"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/clp.gif")), "clp"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/cnf.gif")), "cnf"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/cov.gif")), "cov" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/cpl.gif")), "cpl"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/cpp.gif")), "cpp", "cxx"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/crl.gif")), "crl"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/csf.gif")), "csf"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/csh.gif")), "csh"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/csv.gif")), "csv" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/db.gif")), "db", "386", "chk", "ocx", "sdb", "vxd"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ddf.gif")), "ddf" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/desklink.gif")), "desklink"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/dib.gif")), "dib" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/dif.gif")), "dif", "slk" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/divx.gif")), "divx"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/dll.gif")), "dll"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/doc.gif")), "doc" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/dochtml.gif")), "dochtml", "dothtml"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/dot.gif")), "dot" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/dsm.gif")), "dsm" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/dsn.gif")), "dsn" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/dsp.gif")), "dsp", "dsw" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/dun.gif")), "dun", "pbk", "rnk"

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/dvd.gif")), "dvd"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/eml.gif")), "eml", "userprofile"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/exe.gif")), "exe"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/fav.gif")), "fav" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/fdf.gif")), "fdf", "xfdf" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/fon.gif")), "fon"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/fphtml.gif")), "fphtml" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/fpweb.gif")), "fpweb"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/gif.gif")), "gif", "emf", "png", "wmf" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/gix.gif")), "gix", "gfi", "gfx", "gim", "gna", "gnx", "gwx", "gwz"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/gra.gif")), "gra" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/grd.gif")), "grd" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/grp.gif")), "grp" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/h.gif")), "h" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/hlp.gif")), "hlp", "msrcincident"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/hpp.gif")), "hpp", "hxx"

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/hpf.gif")), "hpf", "pnq", "scm", "uin"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ht.gif")), "ht"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/htm.gif")), "htm", "html", "htw", "htx", "stm", "url"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/htt.gif")), "htt" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/htx.gif")), "htx" 

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/icc.gif")), "icc", "icm", "msc"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/iii.gif")), "iii", "323", "uls"

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ini.gif")), "ini", "css", "inf"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ins.gif")), "ins", "isp"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/iqy.gif")), "iqy"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/it.gif")), "it" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/its.gif")), "its" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/jar.gif")), "jar", "jnlp", "sst", "p7s"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/java.gif")), "java", "idl", "vep"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/job.gif")), "job"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/jpg.gif")), "jpg", "jfif", "jpe", "jpeg" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/js.gif")), "js", "jse" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/livereg.gif")), "livereg"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/lwv.gif")), "lwv"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/m3u.gif")), "m3u"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mad.gif")), "mad"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/maf.gif")), "maf"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mag.gif")), "mag"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mam.gif")), "mam"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mapimail.gif")), "mapimail"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/maq.gif")), "maq"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mar.gif")), "mar"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mas.gif")), "mas"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mat.gif")), "mat"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mav.gif")), "mav"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/maw.gif")), "maw"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mcr.gif")), "mcr", "que"

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mda.gif")), "mda"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mdb.gif")), "mdb"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mdbhtml.gif")), "mdbhtml"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mde.gif")), "mde"

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mdn.gif")), "mdn"

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mdp.gif")), "mdp"

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mdt.gif")), "mdt"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mdw.gif")), "mdw"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mdz.gif")), "mdz"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mht.gif")), "mht", "mhtml"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mmm.gif")), "mmm"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mov.gif")), "mov", "qt"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/msg.gif")), "msg", "oft"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/msi.gif")), "msi", "msp"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/msstyles.gif")), "msstyles"

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/mswmm.gif")), "mswmm"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/nfo.gif")), "nfo"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/nsf.gif")), "nsf"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ntf.gif")), "ntf"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/nmw.gif")), "nmw"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/nws.gif")), "nws"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/obj.gif")), "obj", "idb", "ilk", "pch", "pdb", "res", "sbr"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/odl.gif")), "odl" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/opx.gif")), "opx" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/oqy.gif")), "oqy" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/oss.gif")), "oss" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/pdf.gif")), "pdf", "pdx" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/pfm.gif")), "pfm"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/pfx.gif")), "pfx", "p12"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/pma.gif")), "pma", "pmc", "pml", "pmr", "pmw"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/pmg.gif")), "pmg"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/pot.gif")), "pot"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/pothtml.gif")), "pothtml"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ppa.gif")), "ppa" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/pps.gif")), "pps"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ppt.gif")), "ppt" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ppthtml.gif")), "ppthtml"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/prf.gif")), "prf" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/psd.gif")), "psd", "eps", "pxr", "raw" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/psf.gif")), "psf" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/psp.gif")), "psp" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/pt.gif")), "pt"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/pwz.gif")), "pwz"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/qds.gif")), "qds" 

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ra.gif")), "ra", "ram", "rjs", "rm", "rmm", "rsml", "rv", "smi", "smil", "ssm"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/rar.gif")), "rar", "ace", "arj", "r00", "r01", "r02", "r03", "r04",
            "r05", "r06", "r07", "r08", "r09", "r10", "r11", "r12", "r13", "r14", "r15", "r16", "r17", "r18", "r19", "r20", "r21", "r22",
            "r23", "r24", "r25", "r26", "r27", "r28", "r29", "xxe"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/rat.gif")), "rat" 
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/rct.gif")), "rct", "rc"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/rdp.gif")), "rdp"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/reg.gif")), "reg" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/rmf.gif")), "rmf" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/rqy.gif")), "rqy" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/rtf.gif")), "rtf" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/sct.gif")), "sct", "wsc"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/shb.gif")), "shb", "shs"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/snp.gif")), "snp" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/sql.gif")), "sql"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/stl.gif")), "stl" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/svg.gif")), "svg", "svgz"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/theme.gif")), "theme"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/tif.gif")), "tif", "dcx", "pcx", "tiff", "wif", "xif"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ttc.gif")), "ttc" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/ttf.gif")), "ttf" 
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/txt.gif")), "txt", "dic", "exc", "log", "scp", "wtx"

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/udl.gif")), "udl" 

        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/vbs.gif")), "vbs", "vbe", "wsf"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/vcf.gif")), "vcf", "p7c" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/wab.gif")), "wab" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/wbk.gif")), "wbk"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/webpnp.gif")), "webpnp"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/wht.gif")), "wht"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/wiz.gif")), "wiz"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/wizhtml.gif")), "wizhtml"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/wri.gif")), "wri"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/wsh.gif")), "wsh" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/x3d.gif")), "x3d" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xbm.gif")), "xbm" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xla.gif")), "xla" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xlb.gif")), "xlb" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xlc.gif")), "xlc" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xld.gif")), "xld" 

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xlk.gif")), "xlk" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xll.gif")), "xll" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xlm.gif")), "xlm" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xls.gif")), "xls"
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xlshtml.gif")), "xlshtml"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xlt.gif")), "xlt"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xlthtml.gif")), "xlthtml"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xlv.gif")), "xlv" 
        }, {new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xlw.gif")), "xlw" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xm.gif")), "xm", "s3m"
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xml.gif")), "xml" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/xsl.gif")), "xsl" 
        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/zap.gif")), "zap"

        }, { new ImageIcon((sy.ownClass == null ? (sy.ownClass = loadClass("sy")) : sy.ownClass).getResource("/icon/zip.gif")), "zip", "gz", "lha", "lzh", "tar", "tgz", "uu", "uue"

    }
    
};
    
    /**
     * Starts as null and is filled in by the first icon initializer that needs it; later
     * initializers reuse it instead of looking the class up again.
     */
    static Class ownClass; /* synthetic field */

    /**
     * All members are static, so an instance holds no state.
     */
    public sy() {

    }

    /**
     * Matches on the text after the last dot, ignoring case: "Report.PDF" gives "pdf", and
     * "backup.tar.gz" gives "gz", which is in the zip row.
     */
    public static final Icon iconForName(String s) {
        // Holds the index of the last dot; it stays -1 if the checks stop at null or empty input.
        int i = -1;
        // Starts empty so it is defined even when the checks below return early.
        String s1 = "";
        // Returns the default icon for null, for "", for a name with no dot, and for a name ending
        // in a dot such as "file.", where nothing follows the dot. A leading-dot name such as
        // ".profile" passes and looks up "profile".
        if(s == null || "".equals(s) || (i = s.lastIndexOf(".")) == -1 || "".equals((s1 = s.substring(i + 1))))
            return defaultIcon;
        // Stays null until some row lists the extension; null means no match.
        Icon icon = null;
        // Table entries are all lower case, so the extension is folded to lower case before the
        // exact equals comparison.
        s1 = s1.toLowerCase();
        // Every row is scanned even after a match, so when an extension appears in more than one
        // row, the last matching row decides. "htx" is listed under htm and again in its own later
        // row, so it ends up with the htx icon.
        for(int j = 0; j < extensionIcons.length; j++) {
            // Starts at 1 because column 0 of each row holds the icon and the rest hold
            // extensions.
            for(int k = 1; k < extensionIcons[j].length; k++) {
                // Exact, whole-string comparison, so "mp3" matches only "mp3", not "mp3x" or
                // "xmp3".
                if(s1.equals(extensionIcons[j][k])) {
                    // Column 0 of every row is built as an ImageIcon, so this cast holds for the
                    // table as written. A row added with any other type in column 0 would throw
                    // ClassCastException here.
                    icon = (ImageIcon)extensionIcons[j][0];
                    // Leaves only the inner loop; the outer loop goes on to the next row, which is
                    // why later rows can replace an earlier match.
                    break;
                }
            }

        }

        // A name with an extension that no row lists, such as "data.xyz", falls back to the same
        // default used for names without an extension.
        if(icon == null)
            icon = defaultIcon;
        // Never null: every path ends with either a table icon or the default icon.
        return icon;
    }

    /**
     * Directories and null always get the default icon, even when the name has a listed extension.
     * For example, a folder named "photos.zip" does not get the zip icon.
     */
    public static final Icon iconForFile(File file) {
        // Directories are checked first so that their names never reach the extension lookup.
        if(file == null || file.isDirectory())
            return defaultIcon;
        else
            return iconForName(file.getName());
    }

    
    /**
     * Resolves a class by name for the ownClass initializers. A missing class surfaces as an Error
     * rather than a checked exception, because static field initializers cannot throw checked
     * exceptions.
     */
    static final Class loadClass(String s) {
        try {
            // The name is looked up in this class's own package.
            return Class.forName(sy.class.getPackageName() + "." + s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            // Keeps only the message of the original exception. The result is an Error, so if it
            // happens during static initialization the class fails to initialize.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
