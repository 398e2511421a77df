#!/usr/bin/env python3
"""Recomputes app/not-compiling.txt: the first-commit sources that don't compile yet.

Run after `mvn -B -pl android-libs,app -am generate-sources` (which writes R and the class path);
the Kotlin classes Java files use are read from the last build's app/target/classes.
It compiles src/main/java with stubs/java and the generated R, drops every file javac reports,
and repeats until the rest compiles; each line names the first missing classes of its file (by its
imports), or says that it waits for other listed files. Kotlin files are kept as listed: take one off
by hand when it compiles.
"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
cp_file = "app/target/classpath.txt"
# The app's tests depend on the server stand-in: install it so `-pl app` resolves it.
subprocess.run(["mvn", "-B", "-q", "-pl", "stubs/server", "install", "-DskipTests"], check=True)
subprocess.run(["mvn", "-B", "-q", "-pl", "app", "dependency:build-classpath",
                "-Dmdep.outputFile=target/classpath.txt"], check=True)
cp = open(cp_file).read().strip() + ":android-libs/target/classes"
# The Kotlin classes (App, the services, ...) come from the last build's output: build the app
# (mvn compile) after taking Kotlin files off the list, so that Java callers of them are seen.
if os.path.isdir("app/target/classes"):
    cp += ":app/target/classes"
java = [os.path.join(d, f) for d, _, fs in os.walk("src/main/java") for f in fs if f.endswith(".java")]
extra = [os.path.join(d, f) for base in ("stubs/java", "app/target/generated-sources/r")
         for d, _, fs in os.walk(base) for f in fs if f.endswith(".java")]
listed = set(l.split("\t")[0].strip() for l in open("app/not-compiling.txt") if l.strip())
kotlin = sorted(l for l in listed if l.endswith(".kt"))
out = "app/target/nc-classes"
# Dagger's generated components (DaggerX): the build's javac writes them, so they count as missing
# only when their component X doesn't compile.
DAGGER = re.compile(r"\bDagger([A-Z]\w*Component)\b")
RES = {"id", "layout", "string", "color", "drawable", "mipmap", "style", "styleable", "anim", "dimen", "attr", "array"}
bad = {}
while True:
    files = [f for f in java if os.path.relpath(f, "src/main/java") not in bad]
    with open("app/target/nc-args.txt", "w") as a:
        a.write("\n".join(files + extra))
    subprocess.run(["rm", "-rf", out]); os.makedirs(out)
    r = subprocess.run(["javac", "-nowarn", "--release", "8", "-proc:none", "-Xmaxerrs", "100000",
                        "-encoding", "UTF-8", "-d", out, "-cp", cp, "@app/target/nc-args.txt"],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    failed = {}
    dagger = []
    for path, block in re.findall(r"^src/main/java/(\S+\.java):\d+: error: (.*\n.*\n.*\n(?:  .*\n)*)", r.stdout, re.M):
        d = DAGGER.search(block)
        if d:
            dagger.append((path, d.group(0)))
            continue
        why = failed.setdefault(path, [])
        m = re.search(r"^\s*import (?:static )?([\w.$]+);", block, re.M)
        s = re.search(r"symbol:\s+(class|variable) (\w+)", block)
        loc = re.search(r"location: class (\w+)", block)
        if m:
            name = m.group(1)
        elif s and loc and loc.group(1) in RES:
            name = "R." + loc.group(1) + "." + s.group(2)
        elif s and s.group(1) == "class":
            name = s.group(2)
        else:
            continue
        if name not in why:
            why.append(name)
    for path, name in dagger:
        component = "/" + name[len("Dagger"):] + ".java"
        why = failed.get(path, [])
        if any(f.endswith(component) for f in list(failed) + list(bad)) and name not in why:
            failed[path] = why + [name]
    others = re.findall(r"^((?!src/main/java)\S+\.java):\d+: error.*", r.stdout, re.M)
    if others:
        sys.exit("errors outside src/main/java:\n" + "\n".join(sorted(set(others))[:20]))
    print(len(files), "files,", len(failed), "failing", file=sys.stderr)
    if not failed:
        break
    for path, why in failed.items():
        names = why[:3] or ["classes of other listed files"]
        bad[path] = "missing " + ", ".join(names) + (" ..." if len(why) > 3 else "")
with open("app/not-compiling.txt", "w") as f:
    f.write("".join(p + "\t" + bad[p] + "\n" for p in sorted(bad)))
    f.write("".join(k + "\tKotlin: fails until the classes it names exist\n" for k in kotlin))
print(len(bad), "java and", len(kotlin), "kotlin files listed")
