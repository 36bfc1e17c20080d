#!/bin/sh
# Creates the data folder ~/.Evidenta_biserici (librarii/, pdf/, imagini/) and fills librarii/
# with the shipped Bible dump and verse list and the fonts of Debian's fonts-liberation.
set -e
cd "$(dirname "$0")"
d="$HOME/.Evidenta_biserici"
f=/usr/share/fonts/truetype/liberation
mkdir -p "$d/librarii" "$d/pdf" "$d/imagini"
cp librarii/BibliaVDCC.sql librarii/versete "$d/librarii/"
cp "$f/LiberationSans-Regular.ttf" "$d/librarii/ARIAL.TTF"
cp "$f/LiberationSerif-Regular.ttf" "$d/librarii/times.ttf"
cp "$f/LiberationSerif-Bold.ttf" "$d/librarii/timesbd.ttf"
