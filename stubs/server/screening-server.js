// Stand-in for the screening server, which can't be had here. It serves only the endpoints the app
// calls, answers from data.json beside it, keeps the uploads of this run, answers resultCode 4 to a
// repeat upload of the same item for the same student (per endpoint), and prints each upload it accepts as one
// line of JSON. Start: node stubs/server/screening-server.js (PORT sets the port, default 8090).
const http = require('http');
const fs = require('fs');
const path = require('path');

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const port = Number(process.env.PORT || 8090);
const uploaded = new Set();
const physiqueItems = {1: '身高体重', 2: '血压和生理状况'};

function upload(store, item, cardNo, record) {
  const key = store + '/' + item + '/' + cardNo;
  if (uploaded.has(key)) {
    return {resultCode: 4, message: '该学生的' + item + '已上传，请勿重复上传'};
  }
  uploaded.add(key);
  console.log(JSON.stringify(record));
  return {resultCode: 0, message: '上传成功'};
}

const routes = {
  '/user/login': (form) => {
    const user = data.users.find((u) => u.username === form.username && u.password === form.password);
    return user
      ? {resultCode: 0, message: '登录成功', user: {username: user.username, planType: user.planType}}
      : {resultCode: 1, message: '用户名或密码错误'};
  },
  '/v3/admin/screeningStudentLocal/getScreeningStudentLocalInfoByCardNo': (form) => {
    const student = data.students.find((s) => s.cardNo === form.cardNo);
    return student
      ? {resultCode: 0, message: '查询成功', data: student}
      : {resultCode: 1, message: '未找到卡号为' + form.cardNo + '的学生'};
  },
  '/v3/admin/huizhou/disease/upload': (form, body) =>
    upload('physique', physiqueItems[body.type], body.studentCard, body),
  '/v3/admin/screening/heightAndWeightInfo': (form, body, saveType) =>
    upload('screening', '身高体重', form.cardNo, Object.assign({saveType: Number(saveType)}, form)),
};

http.createServer((req, res) => {
  let raw = '';
  req.setEncoding('utf8');
  req.on('data', (chunk) => raw += chunk);
  req.on('end', () => {
    const route = routes[req.url.split('?')[0]];
    if (!route) {
      res.writeHead(404);
      return res.end();
    }
    const json = (req.headers['content-type'] || '').includes('json');
    const form = json ? {} : Object.fromEntries(new URLSearchParams(raw));
    const body = json ? JSON.parse(raw) : {};
    res.writeHead(200, {'Content-Type': 'application/json; charset=utf-8'});
    res.end(JSON.stringify(route(form, body, req.headers.savetype)));
  });
}).listen(port, '127.0.0.1', () => console.error('screening server stand-in on http://127.0.0.1:' + port + '/'));
