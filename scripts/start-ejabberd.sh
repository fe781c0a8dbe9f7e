#!/bin/bash
# Starts the XMPP server of the chat screen (ChatActivity): ejabberd for the host "localhost" on
# 127.0.0.1:5222 with anonymous login, and the customer-service account kefu (appUserName in
# res/values/strings.xml), whose password is below. Run as root, once before the tests:
#   scripts/start-ejabberd.sh
# Running it again leaves a running server as it is. Stop the server with
#   ejabberdctl --ctl-config /var/lib/ejabberd/weiduomei/ejabberdctl.cfg stop
set -e
ACCOUNT=kefu
PASSWORD=kefu-weiduomei
DIR=/var/lib/ejabberd/weiduomei   # config, database and logs; the ejabberd user must read them

if ! id ejabberd >/dev/null 2>&1; then
	echo "ejabberd is not installed (apt-get install ejabberd)" >&2
	exit 1
fi
mkdir -p "$DIR/db" "$DIR/log"
cp "$(dirname "$0")/ejabberd.yml" "$DIR/ejabberd.yml"
# ejabberdctl reads the config path from its own config (the system one names /etc/ejabberd), so
# it gets one of its own that sets only the node name.
echo 'ERLANG_NODE=weiduomei@localhost' > "$DIR/ejabberdctl.cfg"
chown -R ejabberd:ejabberd "$DIR"
ctl() {
	ejabberdctl --ctl-config "$DIR/ejabberdctl.cfg" --config "$DIR/ejabberd.yml" \
		--spool "$DIR/db" --logs "$DIR/log" "$@"
}

if ! ctl status >/dev/null 2>&1; then
	# The system's ejabberd (started by apt where systemd runs) would hold port 5222.
	if epmd -names 2>/dev/null | grep -q "name ejabberd "; then
		echo "stopping the system's ejabberd, which holds port 5222"
		if command -v systemctl >/dev/null && systemctl is-active --quiet ejabberd 2>/dev/null; then
			systemctl stop ejabberd
		else
			ejabberdctl stop && ejabberdctl stopped || true
		fi
	fi
	ctl start
	ctl started
fi
for i in $(seq 20); do
	(exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null && break
	if [ "$i" = 20 ]; then
		echo "ejabberd does not listen on 127.0.0.1:5222; see $DIR/log/ejabberd.log" >&2
		exit 1
	fi
	sleep 0.5
done

if ! ctl registered_users localhost | grep -qx "$ACCOUNT"; then
	ctl register "$ACCOUNT" localhost "$PASSWORD"
fi
echo "ejabberd is up on 127.0.0.1:5222 (host localhost, account $ACCOUNT@localhost)"
