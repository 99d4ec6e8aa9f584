#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: each resource that is defined (in src/main/res or in an
unpacked AAR's res/) and named as an id constant of the code (`NAME = 0x7F...;` in src/main/java or stubs/) is pinned to the constant's value. The type comes from the value's
type byte, in the order that the code's constants use (README.md, "Resources")."""
import os, re, sys
import xml.etree.ElementTree as ET

TYPES = {0x01: 'attr', 0x02: 'anim', 0x03: 'array', 0x04: 'animator', 0x05: 'bool', 0x06: 'color',
         0x07: 'dimen', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id', 0x0b: 'integer',
         0x0c: 'interpolator', 0x0d: 'layout', 0x0e: 'menu', 0x0f: 'mipmap', 0x10: 'raw',
         0x11: 'string', 0x12: 'style', 0x13: 'xml', 0x14: 'plurals'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style',
              'bool': 'bool', 'integer': 'integer', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'attr': 'attr', 'plurals': 'plurals', 'drawable': 'drawable',
              'fraction': 'fraction'}
# a constant's declaration, or its assignment in a static block
CONST = re.compile(r'\b(\w+)\s*=\s*(0[xX]7[fF][0-9a-fA-F]{6}|21[0-9]{8})\s*;')
NEW_ID = re.compile(r'@\+id/(\w+)')

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res_dirs = [os.path.join(base, 'src/main/res')]
aars = os.path.join(base, 'target/aar/main')
if os.path.isdir(aars):
    res_dirs += [os.path.join(aars, d, 'res') for d in sorted(os.listdir(aars))]
out = os.path.join(base, 'src/main/res/values/public.xml')

defined = {}  # (type, name as R spells it) -> name as res/ spells it
for res in res_dirs:
    if not os.path.isdir(res):
        continue
    for sub in os.listdir(res):
        kind = sub.split('-')[0]
        for f in os.listdir(os.path.join(res, sub)):
            path = os.path.join(res, sub, f)
            if kind == 'values':
                if path == out or not f.endswith('.xml'):
                    continue
                for el in ET.parse(path).getroot():
                    name = el.get('name')
                    if not name:
                        continue
                    value_kind = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag)
                    if value_kind:
                        defined[(value_kind, name.replace('.', '_'))] = name
                    elif el.tag == 'declare-styleable':
                        for attr in el.iter('attr'):
                            if attr.get('name') and ':' not in attr.get('name'):
                                defined[('attr', attr.get('name'))] = attr.get('name')
            else:
                defined[(kind, f.split('.')[0])] = f.split('.')[0]
            if f.endswith('.xml'):
                with open(path, encoding='utf-8', errors='replace') as x:
                    defined.update((('id', n), n) for n in NEW_ID.findall(x.read()))

pins = {}
for root in ('src/main/java', 'stubs'):
    for dp, _, files in os.walk(os.path.join(base, root)):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            with open(os.path.join(dp, f), encoding='utf-8', errors='replace') as src:
                for name, value in CONST.findall(src.read()):
                    value = int(value, 0)
                    kind = TYPES.get((value >> 16) & 0xff)
                    if value >> 24 == 0x7f and kind and (kind, name) in defined:
                        old = pins.setdefault((kind, name), value)
                        if old != value:
                            sys.exit(f'pin-ids: {kind}/{name} has two values: {old:#x} and {value:#x}')

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- Written by tools/pin-ids.py at each build: do not edit. -->', '<resources>']
for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
    lines.append(f'    <public type="{kind}" name="{defined[(kind, name)]}" id="0x{value:08x}" />')
# aapt checks the pins before it reads the @+id of layouts: each pinned id is declared here too
lines += [f'    <item type="id" name="{name}" />' for (kind, name) in sorted(pins) if kind == 'id']
lines.append('</resources>\n')
text = '\n'.join(lines)
os.makedirs(os.path.dirname(out), exist_ok=True)
if not os.path.exists(out) or open(out, encoding='utf-8').read() != text:
    with open(out, 'w', encoding='utf-8') as f:
        f.write(text)
