#!/usr/bin/env python3
"""Build step for Maven: unpacks the AARs that the pom copied to target/aars (and target/test-aars), puts their
classes on the class path, links their resources with the app's through Debian's aapt, writes R classes and
Robolectric's test_config.properties. Run from the project root by exec-maven-plugin."""
import os, re, shutil, subprocess, zipfile, io

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP = 'com.example.jazireh'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                for n in cj.namelist():
                    if n.endswith('/') or n.startswith('META-INF/'):
                        continue
                    p = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(p), exist_ok=True)
                    with open(p, 'wb') as f:
                        f.write(cj.read(n))


def fix_xml(path, in_values):
    s = open(path, encoding='utf-8').read()
    o = s
    if in_values:
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
        s = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', s)
        s = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    else:
        s = re.sub(r'"@id/', '"@+id/', s)
    if s != o:
        open(path, 'w', encoding='utf-8').write(s)


def copy_res(aar, dest):
    pkg = None
    with zipfile.ZipFile(aar) as z:
        if 'AndroidManifest.xml' in z.namelist():
            m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8'))
            pkg = m.group(1) if m else None
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        for n in names:
            folder = n.split('/')[1]
            v = re.search(r'-v(\d+)', folder)
            if v and int(v.group(1)) >= 30:
                continue
            p = os.path.join(dest, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(z.read(n))
            if p.endswith('.xml'):
                fix_xml(p, folder.startswith('values'))
    return pkg, os.path.join(dest, 'res') if names else None


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    main_aars = sorted(os.listdir(os.path.join(T, 'aars'))) if os.path.isdir(os.path.join(T, 'aars')) else []
    test_aars = [a for a in sorted(os.listdir(os.path.join(T, 'test-aars'))) if a not in main_aars] \
        if os.path.isdir(os.path.join(T, 'test-aars')) else []
    work = os.path.join(T, 'aar-res')
    shutil.rmtree(work, ignore_errors=True)
    packages, res_dirs = [], []
    for a in main_aars:
        path = os.path.join(T, 'aars', a)
        unpack_classes(path, classes)
        pkg, res = copy_res(path, os.path.join(work, a[:-4]))
        if pkg and pkg != APP:
            packages.append(pkg)
        if res:
            res_dirs.append(res)
    for a in test_aars:
        unpack_classes(os.path.join(T, 'test-aars', a), test_classes)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK, '-J', gen,
           '-F', os.path.join(T, 'resources.ap_'), '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    subprocess.run(cmd, check=True)
    rpath = os.path.join(gen, *APP.split('.'), 'R.java')
    r = open(rpath, encoding='utf-8').read()
    r = r.replace('public static final class ', 'public static class ')
    open(rpath, 'w', encoding='utf-8').write(r)
    inner = re.findall(r'public static class (\w+) \{', r)
    for pkg in sorted(set(packages)):
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'    public static final class {c} extends {APP}.R.{c} {{}}\n' for c in inner)
        open(os.path.join(d, 'R.java'), 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')
    cfg = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={os.path.join(T, "resources.ap_")}\n'
                f'android_custom_package={APP}\n')


if __name__ == '__main__':
    main()
