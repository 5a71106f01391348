#!/usr/bin/env python3
"""Stand-in for the app's web services (starbooking.example, starline.example, starcards.example,
stargreetings.example), serving from data.json on 127.0.0.1: http on port 80, https on 443 with
cert.pem/key.pem. Orders and the views of the greetings are kept while it runs."""
import datetime, json, os, ssl, struct, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json")) as f:
    DATA = json.load(f)
ORDERS = []
LOCK = threading.Lock()

# order endpoint: (what the celebrity must offer, the order's own field)
OFFERS = {
    "lpcOrder": (lambda c: c["status"] == "available", "recipient_phone"),
    "vOrder": (lambda c: c["email_video"] == "yes", "recipient_email"),
    "tpaOrder": (lambda c: c["appearances"] == "yes", "phone"),
    "cpvrOrder": (lambda c: c["video_press_release"] == "yes" and c["vpr_status"] == "available", "release_text"),
}


def png(rgb):
    """A 32x32 PNG of one colour, the placeholder for every picture."""
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    rows = b"".join(b"\0" + bytes(rgb) * 32 for _ in range(32))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 32, 32, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def greeting(form):
    code = form.get("password", "")
    found = [g for g in DATA["greetings"] if g["access_code"] == code]
    if not found:
        return False, "The access code you have entered is invalid."
    g = found[0]
    if g["expiration"] < datetime.date.today().isoformat():
        return False, "This video greeting card expired on " + g["expiration"] + "."
    if int(g["remaining_views"]) <= 0:
        return False, "This video greeting card has no views left."
    g["remaining_views"] = str(int(g["remaining_views"]) - 1)
    return True, {k: v for k, v in g.items() if k != "access_code"}


def order(name, form):
    offers, field = OFFERS[name]
    celebs = [c for c in DATA["celebrities"] if c["celebrity_id"] == form.get("celebrity_id")]
    if not celebs:
        return False, "No such celebrity."
    if not offers(celebs[0]):
        return False, celebs[0]["celebrity_name"] + " does not offer this today."
    missing = [k for k in ("name", "email", field) if not form.get(k, "").strip()]
    if missing:
        return False, "Missing: " + ", ".join(missing)
    ORDERS.append(dict(form, service=name))
    return True, str(len(ORDERS))


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body, kind="application/json; charset=utf-8"):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        self.serve({})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        self.serve({k: v[0] for k, v in parse_qs(body).items()})

    def serve(self, form):
        path = self.path.split("?")[0]
        if path.startswith("/images/"):
            return self.answer(200, png((0x33, 0x66, 0x99)), "image/png")
        name = path.rsplit("/", 1)[-1]
        with LOCK:
            if name == "getPromo":
                ok, data = True, DATA["promo"]
            elif name == "celebDir":
                ok, data = True, DATA["celebrities"]
            elif name == "vipPost":
                ok, data = True, DATA["vip_posts"]
            elif name == "wVideo":
                ok, data = greeting(form)
            elif name in OFFERS:
                ok, data = order(name, form)
            else:
                return self.answer(404, b"{}")
        self.answer(200, json.dumps({"status": "true" if ok else "false", "data": data}).encode())


if __name__ == "__main__":
    plain = ThreadingHTTPServer(("127.0.0.1", 80), Handler)
    secure = ThreadingHTTPServer(("127.0.0.1", 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(os.path.join(HERE, "cert.pem"), os.path.join(HERE, "key.pem"))
    secure.socket = context.wrap_socket(secure.socket, server_side=True)
    threading.Thread(target=plain.serve_forever, daemon=True).start()
    secure.serve_forever()
