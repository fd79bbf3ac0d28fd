#!/usr/bin/env python3
"""Replacement of the app's backend, which cannot be had: a small HTTP server on this machine only.

It answers the app's account, config, order and feedback calls from what it is sent and what it
issues, kept in memory: accounts, SMS codes (each valid for the phone it was sent to, for a few
minutes), access and refresh tokens, orders, the features that paid orders grant, AI use counts and
reports. Configs come from settings.json, the products on sale from products.json. Moderation checks
text against the configs AITOOL_ENABLE_TEXTCENSOR and AITOOL_BLACK_WORDS. Writing prose is beyond it:
as a plain stand-in, `ai/chat` answers with a text made from the prompt it is sent, streamed in pieces.
Orders stay unpaid: no payment service is behind them, and only a caller of `test/mark_paid` (the
tests) marks one paid.
Registration arrives RSA-encrypted with the maker's key, which this server cannot read and does not
try to: it answers as a plain stand-in, and an account then comes into being at its first sign-in.
SMS codes are not sent anywhere: each is printed as a line `SMS <phone> <code>`.

    python3 stubs/backend/server.py [--port 8790] [--settings stubs/backend/settings.json]
"""
import argparse
import json
import os
import random
import re
import secrets
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PREFIX = '/xly/webcloud/'


class Backend:
    def __init__(self, settings):
        self.settings = settings
        self.lock = threading.Lock()
        self.accounts = {}        # userName -> password ('' for a one-key account, None until first sign-in)
        self.sms_codes = {}       # phone -> (code, expires)
        self.tokens = {}          # access token -> userName
        self.refresh_tokens = {}  # refresh token -> (userName, expires)
        self.orders = {}          # orderNo -> {userName, productId, payStatus}
        self.features = {}        # userName -> [UserFeatureVO as a dict]
        self.deleted = set()      # deleted accounts, which can no longer sign in
        self.use_counts = {}      # userName -> AI uses counted
        with open(settings['products'], encoding='utf-8') as f:
            self.products = json.load(f)
        self.feedback = []

    # --- helpers -------------------------------------------------------------------------------
    @staticmethod
    def ok(data=None, message='成功'):
        return {'success': True, 'message': message, 'data': data}

    @staticmethod
    def fail(message):
        return {'success': False, 'message': message, 'data': None}

    def sign_in(self, user):
        token = secrets.token_hex(16)
        refresh = secrets.token_hex(24)
        expires = int(time.time() * 1000) + self.settings.get('refreshTokenDays', 30) * 86400000
        self.tokens[token] = user
        self.refresh_tokens[refresh] = (user, expires)
        return self.ok({'userName': user, 'token': token, 'encryptedRefreshToken': refresh,
                        'refreshTokenExpireTime': expires, 'configs': self.settings['configs'],
                        'userFeatures': self.features.get(user, [])}, '登录成功')

    # --- calls ---------------------------------------------------------------------------------
    def configs(self, body, user):
        return self.ok(self.settings['configs'])

    def send_sms_code(self, body, user):
        phone = str(body.get('phone') or '')
        if not re.fullmatch(r'1\d{10}', phone):
            return self.fail('手机号格式错误')
        code = '%06d' % random.randint(0, 999999)
        self.sms_codes[phone] = (code, time.time() + 60 * self.settings.get('smsCodeMinutes', 5))
        print('SMS %s %s' % (phone, code), flush=True)
        return self.ok(message='验证码已发送')

    def register(self, body, user):
        if not body.get('userName') or not body.get('password'):
            return self.fail('用户名和密码不能为空')
        return self.ok(message='注册成功')

    def register_by_sms(self, body, user):
        # The phone arrives encrypted, so the code itself names the phone it was sent to.
        code = str(body.get('smsCode') or '')
        for phone, (issued, expires) in list(self.sms_codes.items()):
            if issued == code and expires >= time.time():
                del self.sms_codes[phone]
                self.accounts.setdefault(phone, None)  # its password is the one it first signs in with
                return self.ok(message='注册成功')
        return self.fail('验证码错误或已过期')

    def login(self, body, user):
        name, password = str(body.get('userName') or ''), str(body.get('password') or '')
        if not name or not password:
            return self.fail('用户名和密码不能为空')
        if name in self.deleted:
            return self.fail('该账号已注销')
        if self.accounts.get(name) is None:
            self.accounts[name] = password
        if self.accounts[name] != password:
            return self.fail('用户名或密码错误')
        return self.sign_in(name)

    def login_by_token(self, body, user):
        match = re.fullmatch(r'onekey:(1\d{10})', str(body.get('token') or ''))
        if not match:
            return self.fail('一键登录失败，请使用账号密码登录')
        if match.group(1) in self.deleted:
            return self.fail('该账号已注销')
        self.accounts.setdefault(match.group(1), '')
        return self.sign_in(match.group(1))

    def refresh_token(self, body, user):
        entry = self.refresh_tokens.get(str(body.get('token') or ''))
        if not entry or entry[1] < time.time() * 1000:
            return self.fail('登录已过期，请重新登录')
        return self.sign_in(entry[0])

    def find_password_by_order(self, body, user):
        order = self.orders.get(str(body.get('orderNo') or ''))
        account = str(body.get('phone') or '')
        if not order or order['userName'] != account:
            return self.fail('未找到该订单，请核对商户单号和账号')
        password = '%08d' % random.randint(0, 99999999)
        self.accounts[account] = password
        return self.ok({'userName': account, 'password': password})

    def add_feedback(self, body, user):
        if user is None:
            return self.fail('请先登录')
        if not body.get('content'):
            return self.fail('内容不能为空')
        self.feedback.append({'userName': user, 'title': body.get('title'),
                              'contact': body.get('contact'), 'content': body.get('content')})
        print('FEEDBACK %s %s' % (user, json.dumps(self.feedback[-1], ensure_ascii=False)), flush=True)
        return self.ok(message='提交成功')

    def user_features(self, body, user):
        if user is None:
            return self.fail('请先登录')
        return self.ok(self.features.get(user, []))

    def delete_account(self, body, user):
        # A one-key account sends no credential; any other must send its password.
        if user is None:
            return self.fail('请先登录')
        if self.accounts.get(user) and self.accounts[user] != body.get('credential'):
            return self.fail('密码错误，注销失败')
        self.accounts.pop(user, None)
        self.features.pop(user, None)
        self.deleted.add(user)
        for token in [t for t, name in self.tokens.items() if name == user]:
            del self.tokens[token]
        for token in [t for t, (name, _) in self.refresh_tokens.items() if name == user]:
            del self.refresh_tokens[token]
        return self.ok(message='注销成功')

    def product_list(self, body, user):
        return self.ok([p for p in self.products if p['feature'] == body.get('feature')])

    def create_order(self, body, user):
        if user is None:
            return self.fail('请先登录')
        product = next((p for p in self.products if p['id'] == body.get('productId')), None)
        if product is None:
            return self.fail('商品不存在')
        order_no = time.strftime('%Y%m%d%H%M%S') + '%04d' % random.randint(0, 9999)
        self.orders[order_no] = {'userName': user, 'productId': product['id'], 'payStatus': 'PENDING'}
        return self.ok({'orderNo': order_no, 'payStatus': 'PENDING', 'payType': body.get('payType'),
                        'payInfo': 'out_trade_no=%s&total_amount=%s' % (order_no, product['price'])})

    def order_status(self, body, user):
        order = self.orders.get(str(body.get('orderNo') or ''))
        if order is None or order['userName'] != user:
            return self.fail('订单不存在')
        return self.ok({'orderNo': body['orderNo'], 'payStatus': order['payStatus']})

    def mark_paid(self, body, user):
        # Called by the tests only: the app never pays. The order's product grants its features.
        order = self.orders.get(str(body.get('orderNo') or ''))
        if order is None or order['payStatus'] != 'PENDING':
            return self.fail('订单不存在或已处理')
        order['payStatus'] = 'PAID'
        product = next(p for p in self.products if p['id'] == order['productId'])
        days = {'DAY': 1, 'MONTH': 31, 'YEAR': 366}
        for feature in product['productFeatures']:
            length = feature['expireLength'] * days.get(feature.get('expireUnit'), 0)
            self.features.setdefault(order['userName'], []).append({
                'feature': feature['feature'], 'limitAmount': feature['limitAmount'],
                'remainAmount': feature.get('amount', 0), 'limitExpireTime': feature['limitExpireTime'],
                'expireTime': int(time.time() * 1000) + length * 86400000})
        return self.ok(message='已支付')

    def audit(self, body, user):
        configs = self.settings['configs']
        words = [w for w in configs.get('AITOOL_BLACK_WORDS', '').split('-') if w]
        hit = configs.get('AITOOL_ENABLE_TEXTCENSOR') == 'true' and any(w in str(body.get('text') or '') for w in words)
        return self.ok({'censorType': -1 if hit else 1})

    def count(self, body, user):
        # One AI use: counted, and taken from a count-limited AI_TOOL feature when the user has one.
        if user is None:
            return self.fail('请先登录')
        self.use_counts[user] = self.use_counts.get(user, 0) + 1
        for feature in self.features.get(user, []):
            if feature['feature'] == 'AI_TOOL' and feature['limitAmount'] and feature['remainAmount'] > 0:
                feature['remainAmount'] -= 1
                break
        return self.ok({'count': self.use_counts[user]})

    @staticmethod
    def write(prompt):
        # The stand-in's text: the request's own parts, one per line, under the kind of text asked for.
        parts = [p for p in re.split('[，,]', prompt) if p]
        kind = re.sub('^请帮我生成一个', '', parts[0]) if parts else ''
        lines = [p.replace('为', '：', 1) for p in parts[1:]]
        return '\n'.join([kind] + lines)

    ROUTES = {
        'common/configs': configs, 'common/send_sms_code': send_sms_code, 'common/register': register,
        'common/register_by_sms': register_by_sms, 'common/login': login,
        'common/login_by_token': login_by_token, 'common/refresh_token': refresh_token,
        'common/find_password_by_order': find_password_by_order, 'common/feedback': add_feedback,
        'common/user_features': user_features, 'common/delete_account': delete_account,
        'pay/products': product_list, 'pay/create_order': create_order, 'pay/order_status': order_status,
        'test/mark_paid': mark_paid, 'ai/audit': audit, 'ai/count': count,
    }

    def handle(self, path, body, token):
        route = self.ROUTES.get(path[len(PREFIX):]) if path.startswith(PREFIX) else None
        if route is None:
            return 404, self.fail('no such call')
        with self.lock:
            return 200, route(self, body, self.tokens.get(token))


def make_handler(backend):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            length = int(self.headers.get('Content-Length') or 0)
            try:
                body = json.loads(self.rfile.read(length) or b'{}')
            except ValueError:
                body = {}
            if self.path == PREFIX + 'ai/chat':
                return self.stream(body if isinstance(body, dict) else {})
            status, answer = backend.handle(self.path, body if isinstance(body, dict) else {}, self.headers.get('token'))
            data = json.dumps(answer, ensure_ascii=False).encode('utf-8')
            self.send_response(status)
            self.send_header('Content-Type', 'application/json; charset=utf-8')
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def stream(self, body):
            # Server-sent lines `data: {type, text}`: pieces of type 0, then the whole text as type 2.
            with backend.lock:
                signed_in = backend.tokens.get(self.headers.get('token')) is not None
            text = backend.write(str(body.get('prompt') or '')) if signed_in else '请先登录'
            self.send_response(200)
            self.send_header('Content-Type', 'text/event-stream; charset=utf-8')
            self.end_headers()
            pieces = [(0, text[i:i + 8]) for i in range(0, len(text), 8)] + [(2, text)] if signed_in else [(-1, text)]
            for kind, piece in pieces:
                self.wfile.write(('data: %s\n\n' % json.dumps({'type': kind, 'text': piece}, ensure_ascii=False)).encode('utf-8'))
                self.wfile.flush()
                time.sleep(0.02)

        def log_message(self, fmt, *args):
            pass

    return Handler


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument('--port', type=int, default=8790, help='0 picks a free port')
    parser.add_argument('--settings', default=os.path.join(here, 'settings.json'))
    args = parser.parse_args()
    with open(args.settings, encoding='utf-8') as f:
        settings = json.load(f)
    settings['products'] = os.path.join(os.path.dirname(os.path.abspath(args.settings)), settings['products'])
    backend = Backend(settings)
    server = ThreadingHTTPServer(('127.0.0.1', args.port), make_handler(backend))
    print('listening on http://127.0.0.1:%d/' % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
