#!/usr/bin/env python3
"""Stand-in for Beisen iTalent's Open API (北森开放平台), for local runs and tests only.

Serves on 127.0.0.1: POST /token, and POST /TenantBaseExternal/api/v5/<Kind>/GetByTimeWindow for
Employee, Organization, JobPost and JobSequence, over the records of beisen_data.json beside it.
Usage: python3 stubs/beisen_open_api.py [PORT [APP_KEY APP_SECRET]]
(defaults: 18081 and the credentials of src/main/resources/application.yml)
"""
import json
import os
import secrets
import sys
from datetime import datetime

from json_http import JsonHandler, serve

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 18081
APP_KEY, APP_SECRET = sys.argv[2:4] if len(sys.argv) > 3 else ("branovik-local-key", "branovik-local-secret")
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "beisen_data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
TOKENS = set()
PREFIX, SUFFIX = "/TenantBaseExternal/api/v5/", "/GetByTimeWindow"


def token(body):
    if body.get("grant_type") != "client_credentials":
        return {"code": "400", "message": "grant_type must be client_credentials"}
    if (body.get("app_key"), body.get("app_secret")) != (APP_KEY, APP_SECRET):
        return {"code": "401", "message": "invalid app_key or app_secret"}
    issued = secrets.token_hex(16)
    TOKENS.add(issued)
    return {"access_token": issued, "token_type": "bearer", "expires_in": 7200}


def time_window(records, query):
    try:
        start, stop = datetime.fromisoformat(query["startTime"]), datetime.fromisoformat(query["stopTime"])
        offset, capacity = int(query.get("scrollId") or 0), int(query.get("capacity") or 300)
    except (KeyError, TypeError, ValueError):
        return {"code": "417", "message": "startTime and stopTime (yyyy-MM-ddTHH:mm:ss) are required"}
    if start > stop:
        return {"code": "417", "message": "startTime is after stopTime"}
    matching = [r for r in records if start <= datetime.fromisoformat(r["modifiedTime"]) <= stop]
    page = matching[offset:offset + capacity]
    return {"code": "200", "message": "success", "scrollId": str(offset + len(page)),
            "total": len(matching), "data": page}


class Handler(JsonHandler):
    def do_POST(self):
        body = self.json_body()
        kind = self.path[len(PREFIX):-len(SUFFIX)]
        auth = self.headers.get("Authorization", "")
        if self.path == "/token":
            self.reply(200, token(body))
        elif not (self.path.startswith(PREFIX) and self.path.endswith(SUFFIX) and kind in DATA):
            self.reply(404, {"code": "404", "message": "no such api: " + self.path})
        elif not (auth.startswith("Bearer ") and auth[len("Bearer "):] in TOKENS):
            self.reply(401, {"code": "401", "message": "access token missing, invalid or expired"})
        else:
            self.reply(200, time_window(DATA[kind], body))


if __name__ == "__main__":
    serve(PORT, Handler)
