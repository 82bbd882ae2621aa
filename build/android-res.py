#!/usr/bin/env python3
"""Links the app's resources with the libraries' ones through Debian's aapt (v1) and writes what the
compile and Robolectric need: target/resources.ap_, one R class per library with only the symbols of
its own R.txt (ids taken from the linked table), and com/android/tools/test_config.properties.
The app's own R stays the committed src/main/java/com/vallarel/quizapp/R.java, whose ids
res/values/public.xml pins.

usage: android-res.py APP_SRC_MAIN LIBS_AAR_DIR TARGET_DIR"""
import os, re, subprocess, sys

app, libs, target = (os.path.abspath(p) for p in sys.argv[1:4])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.vallarel.quizapp'
gen = os.path.join(target, 'aapt')
r_src = os.path.join(target, 'generated-sources', 'r')
os.makedirs(gen, exist_ok=True)

lib_dirs = sorted(os.path.join(libs, d) for d in os.listdir(libs))
res_dirs = [os.path.join(d, 'res') for d in lib_dirs if os.path.isdir(os.path.join(d, 'res'))]
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(app, 'AndroidManifest.xml'), '-I', FRAMEWORK, '-S', os.path.join(app, 'res')]
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['-m', '-J', gen, '--output-text-symbols', gen, '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(cmd, check=True)

# The linked table: (type, name) -> the R.txt line's value part ("int 0x7f..." or "int[] { ... }").
symbols = {}
for line in open(os.path.join(gen, 'R.txt')):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    symbols[(typ, name)] = (kind, value)

packages = {}  # package -> type -> name -> field line; libraries may share a package
for d in lib_dirs:
    rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or not os.path.getsize(rtxt) or not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    classes = packages.setdefault(package, {})
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        typ, name = parts[1], parts[2]
        kind, value = symbols.get((typ, name), (parts[0], parts[3].strip()))
        java_type = 'int[]' if kind == 'int[]' else 'int'
        value = value.replace('{', 'new int[] {') if kind == 'int[]' else value
        classes.setdefault(typ, {})[name] = f'        public static {java_type} {name} = {value};'
for package, classes in packages.items():
    out = os.path.join(r_src, *package.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for typ, fields in classes.items():
            f.write(f'    public static final class {typ} {{\n' + '\n'.join(fields.values()) + '\n    }\n')
        f.write('}\n')

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
assets = os.path.join(target, 'assets')
os.makedirs(assets, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={os.path.join(app, "AndroidManifest.xml")}\n'
            f'android_merged_resources={os.path.join(app, "res")}\n'
            f'android_merged_assets={assets}\n'
            f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
            f'android_custom_package={APP_PACKAGE}\n')
