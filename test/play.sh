#!/bin/sh
# One case a line: want | line under [general] | words typed.
mvn -q -B package dependency:build-classpath -Dmdep.outputFile=target/cp 2>&1 || exit 1
pass=0 fail=0
check() {
  if [ "$2" = "$1" ]; then pass=$((pass + 1)); else fail=$((fail + 1)); echo "FAIL $3: $2"; fi
}
check 2 "$(jar tf target/zoommod-1.0.jar | grep -c -e 'class$' -e mods.toml)" jar
mkdir -p config
while IFS='|' read -r want conf words; do
  printf '[general]\n%s\n' "$conf" > config/zoommod-common.toml
  check "$want" "$(echo "$words" | java -cp "target/classes:$(cat target/cp)" net.minecraft.client.Minecraft | tail -1)" "$words"
done <<'CASES'
fov 70.00||press Z tick 5 join press Z tick 20 leave tick 1
fov 70.00||join press Z tick 20 release Z tick 1
fov 31.50|zoomStrength = 0.5|join press Z tick 20 scroll -1 tick 40
scroll taken||join press Z tick 1 scroll -1
scroll to hotbar||join scroll 1
fov 21.09|zoomMode = "toggle"|join press Z release Z tick 20
fov 70.00|zoomMode = "toggle"|join tick 1 press Z press Z tick 1
CASES
rm -rf config
echo "$pass passed, $fail failed"
[ "$fail" -eq 0 ]
