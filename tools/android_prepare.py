#!/usr/bin/env python3
"""Android steps of the Maven build (generate-sources), run from the project root.

1. Unpacks each AAR named in target/aars.txt under target/aar/<name>/, and its classes.jar and
   libs/*.jar into target/classes, so kotlinc, javac and surefire all see them.
2. Rewrites the three aapt2-only forms in library resources that Debian's aapt (aapt1) refuses.
3. Runs aapt on src/main/res and the libraries' res: R.java for the app, R.txt, target/resources.ap_.
4. Writes an R class for each library package from its own R.txt, with the app's ids.
5. Lays out the app's sources in target/app-src (src/main/java less the files named in argv[1]).
6. Makes the stub backend's TLS key store and the app side's trust store (target/stub-*.p12).
"""
import os, re, shutil, subprocess, sys, zipfile

T = "target"
AAPT_I = "/usr/share/android-framework-res/framework-res.apk"
excludes = {e.strip() for e in (sys.argv[1] if len(sys.argv) > 1 else "").split(",") if e.strip()}


def unpack_aars():
    with open(os.path.join(T, "aars.txt")) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p.endswith(".aar")]
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(T, "aar", name)
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libdir = os.path.join(dest, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if not n.startswith("META-INF/") or n.startswith("META-INF/services/"):
                                z.extract(n, os.path.join(T, "classes"))
            if os.path.isdir(os.path.join(dest, "res")):
                rewrite_res(os.path.join(dest, "res"))
            open(stamp, "w").close()
        with open(os.path.join(dest, "AndroidManifest.xml")) as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        libs.append((name, dest, package))
    return libs


def rewrite_res(res):
    for root, _, files in os.walk(res):
        values = os.path.basename(root).startswith("values")
        for fn in files:
            if not fn.endswith(".xml"):
                continue
            p = os.path.join(root, fn)
            with open(p, encoding="utf-8") as f:
                s = f.read()
            o = s
            if values:
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr [^>]*name="android:[^"]*"[^>]*>',
                           lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), s)
            else:
                s = re.sub(r'"@id/', '"@+id/', s)
            if s != o:
                with open(p, "w", encoding="utf-8") as f:
                    f.write(s)


def run_aapt(libs):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(T, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
           "-M", "src/main/AndroidManifest.xml", "-I", AAPT_I, "-S", "src/main/res"]
    for _, dest, _ in libs:
        if os.path.isdir(os.path.join(dest, "res")):
            cmd += ["-S", os.path.join(dest, "res")]
    cmd += ["-A", "src/main/assets"] if os.path.isdir("src/main/assets") else []
    cmd += ["-J", gen, "--output-text-symbols", symbols, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    return gen, os.path.join(symbols, "R.txt")


def write_library_r(libs, gen, app_txt):
    app = {}
    with open(app_txt) as f:
        for line in f:
            kind, typ, name, value = line.rstrip("\n").split(" ", 3)
            app[(typ, name)] = (kind, value)
    done = {"it.gallafen.android"}
    for _, dest, package in libs:
        txt = os.path.join(dest, "R.txt")
        if package in done or not os.path.exists(txt):
            continue
        done.add(package)
        types = {}
        with open(txt) as f:
            for line in f:
                parts = line.rstrip("\n").split(" ", 3)
                if len(parts) == 4 and (parts[1], parts[2]) in app:
                    types.setdefault(parts[1], set()).add(parts[2])
        out = ["package %s;\n\npublic final class R {" % package]
        for typ in sorted(types):
            out.append("  public static final class %s {" % typ)
            for name in sorted(types[typ]):
                kind, value = app[(typ, name)]
                jtype = "int[]" if kind == "int[]" else "int"
                out.append("    public static final %s %s = %s;" % (jtype, name, value))
            out.append("  }")
        out.append("}\n")
        pdir = os.path.join(gen, *package.split("."))
        os.makedirs(pdir, exist_ok=True)
        with open(os.path.join(pdir, "R.java"), "w") as f:
            f.write("\n".join(out))


def lay_out_sources():
    src, dst = "src/main/java", os.path.join(T, "app-src")
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for fn in files:
            rel = os.path.relpath(os.path.join(root, fn), src)
            if rel in excludes or any(rel.startswith(e.rstrip("/") + "/") for e in excludes):
                continue
            target = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(os.path.abspath(os.path.join(root, fn)), target)


def make_stores():
    ks, ts = os.path.join(T, "stub-keystore.p12"), os.path.join(T, "stub-truststore.p12")
    if os.path.exists(ts):
        return
    crt = os.path.join(T, "stub.crt")
    san = "SAN=" + ",".join("dns:" + h for h in
                            ("shop.example", "api.shop.example", "games.example", "receipts.example",
                             "www.shop.example", "www.store.example", "localhost"))
    kt = ["keytool", "-noprompt", "-storepass", "changeit", "-storetype", "PKCS12"]
    subprocess.run(kt + ["-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                         "-dname", "CN=shop.example", "-ext", san, "-keystore", ks], check=True)
    subprocess.run(kt + ["-exportcert", "-alias", "stub", "-keystore", ks, "-file", crt], check=True)
    subprocess.run(kt + ["-importcert", "-alias", "stub", "-file", crt, "-keystore", ts], check=True)


if __name__ == "__main__":
    libraries = unpack_aars()
    generated, r_txt = run_aapt(libraries)
    write_library_r(libraries, generated, r_txt)
    lay_out_sources()
    make_stores()
