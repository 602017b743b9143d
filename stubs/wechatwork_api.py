#!/usr/bin/env python3
"""Stand-in for WeCom's API (企业微信), for local runs and tests only.

Serves on 127.0.0.1 the eight /cgi-bin/... calls that WechatworkFeignClient names, keeping the
calendars and schedules it is given in memory, and answering user ids from USERS below.
Every call needs ?access_token=<its own token>, else errcode 40014.
Usage: python3 stubs/wechatwork_api.py [PORT [ACCESS_TOKEN]]  (defaults: 18082 wecom-local-token)
"""
import sys
import uuid
from urllib.parse import parse_qs, urlparse

from json_http import JsonHandler, serve

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 18082
ACCESS_TOKEN = sys.argv[2] if len(sys.argv) > 2 else "wecom-local-token"
USERS = {"13800000001": "zhangsan", "13800000002": "lisi", "13800000003": "wangwu"}
CALENDARS, SCHEDULES = {}, {}


def ok(**fields):
    return {"errcode": 0, "errmsg": "ok", **fields}


def invalid(message):
    return {"errcode": 40058, "errmsg": "invalid parameter: " + message}


def stored(table, id_name, item):
    item_id = uuid.uuid4().hex
    table[item_id] = dict(item, **{id_name: item_id})
    return ok(**{id_name: item_id})


def picked(table, ids, list_name):
    return ok(**{list_name: [table[i] for i in ids if i in table]})


def add_calendar(query, body):
    if not isinstance(body.get("calendar"), dict):
        return invalid("calendar is required")
    return stored(CALENDARS, "cal_id", body["calendar"])


def get_calendars(query, body):
    if not body.get("cal_id_list"):
        return invalid("cal_id_list is required")
    return picked(CALENDARS, body["cal_id_list"], "calendar_list")


def add_schedule(query, body):
    schedule = body.get("schedule")
    if not isinstance(schedule, dict) or not schedule.get("start_time") or not schedule.get("end_time"):
        return invalid("schedule with start_time and end_time is required")
    return stored(SCHEDULES, "schedule_id", schedule)


def get_schedules(query, body):
    if not body.get("schedule_id_list"):
        return invalid("schedule_id_list is required")
    return picked(SCHEDULES, body["schedule_id_list"], "schedule_list")


def get_by_calendar(query, body):
    if not body.get("cal_id"):
        return invalid("cal_id is required")
    offset, limit = int(body.get("offset") or 0), int(body.get("limit") or 500)
    of_calendar = [s for s in SCHEDULES.values() if s.get("cal_id") == body["cal_id"]]
    return ok(schedule_list=of_calendar[offset:offset + limit])


def get_schedule_list(query, body):
    return ok(schedule_list=list(SCHEDULES.values()))


def user_schedules(query, body):
    userid = query.get("userid", [""])[0]
    if not userid:
        return invalid("userid is required")
    return ok(schedule_list=[s for s in SCHEDULES.values() if s.get("organizer") == userid
                             or userid in [a.get("userid") for a in s.get("attendees", [])]])


def get_userid(query, body):
    userid = USERS.get(body.get("mobile") or "")
    return ok(userid=userid) if userid else {"errcode": 46004, "errmsg": "no user with this mobile"}


ROUTES = {
    "/cgi-bin/oa/calendar/add": add_calendar,
    "/cgi-bin/oa/calendar/get": get_calendars,
    "/cgi-bin/oa/schedule/add": add_schedule,
    "/cgi-bin/oa/schedule/get": get_schedules,
    "/cgi-bin/oa/schedule/get_by_calendar": get_by_calendar,
    "/cgi-bin/oa/schedule/get_schedule_list": get_schedule_list,
    "/cgi-bin/calendar/list": user_schedules,
    "/cgi-bin/user/getuserid": get_userid,
}


class Handler(JsonHandler):
    def do_POST(self):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        route = ROUTES.get(url.path)
        try:
            body = self.json_body()
        except ValueError:
            body = None
        if route is None:
            payload = {"errcode": 404, "errmsg": "no such api: " + url.path}
        elif query.get("access_token", [""])[0] != ACCESS_TOKEN:
            payload = {"errcode": 40014, "errmsg": "invalid access_token"}
        elif not isinstance(body, dict):
            payload = {"errcode": 47001, "errmsg": "data format error"}
        else:
            payload = route(query, body)
        self.reply(200, payload)


if __name__ == "__main__":
    serve(PORT, Handler)
