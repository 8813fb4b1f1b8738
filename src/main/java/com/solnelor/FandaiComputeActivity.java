/*
 * Drives a loan calculator screen. The user types a total price and picks seven options on wheels;
 * the options are posted as a form to a server, and the JSON reply is shown in four text views.
 * Each wheel writes its pick into a pending String field. qdbtn copies those fields into the
 * visible labels, while computertheard reads the pending fields directly. startjs asks which of
 * two modes to use, computertheard trims the display strings to bare numbers and makes a blocking
 * POST on a new thread, and handler turns the reply into text on the main thread.
 */
package com.solnelor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FandaiComputeActivity extends AppCompatActivity {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private TextView resultTextView1,resultTextView2,resultTextView3,resultTextView4;
    /**
     * Five picker panels stay hidden until their label is tapped: dialoglayout opens from
     * shoufubilitxtview, 2 from sydk, 3 from sylvval, 4 from gjjinlvval and 5 from gongjijindk.
     * Each cancelbtnN hides only the panel with the same number.
     */
    private LinearLayout dialoglayout,dialoglayout2,dialoglayout3,dialoglayout4,dialoglayout5;
    private Button cancelbtn,cancelbtn2,cancelbtn3,cancelbtn4,cancelbtn5;
    /**
     * These tappable labels show the confirmed options and open their panels. Their text is set
     * only in onCreate and qdbtn, never by a wheel directly.
     */
    private TextView shoufubilitxtview,sydk,sylvval,gjjinlvval,gongjijindk;
    private EditText zongjiaval;
    private Toolbar toolbar;
    private ArrayAdapter<String> alertAdapter;
    /**
     * Marks a finished calculation reply; handler ignores messages with any other what value.
     */
    private static final int RESULTWHAT = 1;
    //首付比例
    private String shoufubilival = "",
//商业贷款
            shangyedaikuanval = "",
    //年限
             nianxianval = "",
    //商业贷款利率
             shangyelilvval = "",
    //公积金贷款1
             gongjijindaik1 = "",
    //公积金贷款2
             gongjijindaik2 = "",
    //公积金利率
             gongjijinlilv = "";

    /**
     * Option lists shown on the wheels. Their text shapes are exactly what computertheard parses
     * back: percentages end in one '%', amounts end in one '万', year entries are a two-character
     * prefix, a number and '年', and rates keep their number inside the only pair of parentheses,
     * with or without '%'. A new entry must keep its list's shape or the substring calls yield
     * wrong text or throw.
     */
    private String[] shoufubili = {
            "10%",
            "20%",
            "25%",
            "30%",
            "35%",
            "40%",
            "45%",
            "50%",
            "55%",
            "60%",
            "65%",
            "70%",
            "75%",
            "80%"
    };
    //商业贷款额度
    private String[] shangyedaikuan = {
            "0万",
            "1万",
            "2万",
            "3万",
            "4万",
            "5万",
            "6万",
            "7万",
            "8万",
            "9万",
            "10万",
            "11万",
            "12万",
            "13万",
            "14万",
            "15万",
            "16万",
            "17万",
            "18万",
            "19万",
            "20万",
            "21万",
            "22万",
            "23万",
            "24万",
            "25万"
    };
    //年限
    private String[] nianxian = {
            "年限1年",
            "年限2年",
            "年限3年",
            "年限4年",
            "年限5年",
            "年限6年",
            "年限7年",
            "年限8年",
            "年限9年",
            "年限10年",
            "年限11年",
            "年限12年",
            "年限13年",
            "年限14年",
            "年限15年",
            "年限16年",
            "年限17年",
            "年限18年",
            "年限19年",
            "年限20年",
            "年限21年",
            "年限22年",
            "年限23年",
            "年限24年",
            "年限25年",
            "年限26年",
            "年限27年",
            "年限28年",
            "年限29年",
            "年限30年"
    };
    //商业贷款利率
    private String[] lilv = {
            "7折(3.43%)",
            "7.5折(3.68%)",
            "8折(3.92%)",
            "8.5折(4.16%)",
            "9折(4.41%)",
            "9.5折(4.66)",
            "最新基准利率(4.90%)",
            "1.05倍(5.15%)",
            "1.1倍(5.39%)",
            "1.15倍(5.64)",
            "1.2倍(5.88%)"
    };
    //公积金利率
    private String[] gjjlv = {
            "最新基准利率(3.25%)",
            "基准利率1.1倍(3.58)",
            "基准利率1.2倍(3.90)",
            "基准利率1.3倍(4.23)"
    };
    //公积金贷款额度
    private String[] gjjdkw = {
            "0万",
            "1万",
            "2万",
            "3万",
            "4万",
            "5万",
            "6万",
            "7万",
            "8万",
            "9万",
            "10万",
            "11万",
            "12万",
            "13万",
            "14万",
            "15万",
            "16万",
            "17万",
            "18万",
            "19万",
            "20万",
            "21万",
            "22万",
            "23万",
            "24万",
            "25万"
    };
    //公积金年限
    private String[] gjjdknianxian = {
            "年限1年",
            "年限2年",
            "年限3年",
            "年限4年",
            "年限5年",
            "年限6年",
            "年限7年",
            "年限8年",
            "年限9年",
            "年限10年",
            "年限11年",
            "年限12年",
            "年限13年",
            "年限14年",
            "年限15年",
            "年限16年",
            "年限17年",
            "年限18年",
            "年限19年",
            "年限20年",
            "年限21年",
            "年限22年",
            "年限23年",
            "年限24年",
            "年限25年",
            "年限26年",
            "年限27年",
            "年限28年",
            "年限29年",
            "年限30年"
    };
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage may touch views. The worker thread in computertheard only hands it
     * the reply string.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 carries restypes from computertheard: 1 after the first dialog choice, 2 after
            // the second.
            if(msg.what==RESULTWHAT){
                try {
                    Gson gson = new Gson();
                    // Gson fills Myresult by matching JSON keys to field names. Keys missing from
                    // the reply leave the float fields at 0 and everyarr null.
                    Myresult resultobj = gson.fromJson((String) msg.obj,Myresult.class);
                    resultTextView1.setText("首付金额:"+resultobj.getSfmoney()+"万元");
                    resultTextView2.setText("贷款总额:"+resultobj.getDkmoney()+"万元");
                    resultTextView3.setText("利息总额:"+resultobj.getLxtotalmoney()+"万元");
                // Mode 1 shows the single float everymje. Any other mode shows everyarr through
                // List.toString, so a reply list of 1.2 and 1.19 prints as [1.2, 1.19].
                if(msg.arg1==1){
                    resultTextView4.setText("月供金额数组:"+resultobj.getEverymje()+"万元");
                }else{
                    resultTextView4.setText("月供金额数组:"+resultobj.getEveryarr().toString()+"万元");
                }
                }catch (Exception e){
                    Log.e("error",e.toString());
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fandai_compute);
        toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The two entries for the mode dialog in startjs. Their positions, 0 and 1, pick the URL
        // and the restypes value there.
        alertAdapter = new ArrayAdapter<>(this, android.R.layout.simple_expandable_list_item_1 , new String[]{
                "等额本息","等额本金"
        });
        resultTextView1 = findViewById(R.id.shoufujine);
        resultTextView2 = findViewById(R.id.daikuanjine);
        resultTextView3 = findViewById(R.id.lixizonge);
        resultTextView4 = findViewById(R.id.yuegongjine);
        dialoglayout = findViewById(R.id.dialogpp);
        dialoglayout2 = findViewById(R.id.dialogpp2);
        dialoglayout3 = findViewById(R.id.dialogpp3);
        dialoglayout4 = findViewById(R.id.dialogpp4);
        dialoglayout5 = findViewById(R.id.dialogpp5);
        cancelbtn = findViewById(R.id.cancel);
        cancelbtn2 = findViewById(R.id.cancel2);
        cancelbtn3 = findViewById(R.id.cancel3);
        cancelbtn4 = findViewById(R.id.cancel4);
        cancelbtn5 = findViewById(R.id.cancel5);

        shoufubilitxtview = findViewById(R.id.textView8);
        sydk = findViewById(R.id.sydk);
        sylvval = findViewById(R.id.sylvval);
        gjjinlvval = findViewById(R.id.gjjinlvval);
        gongjijindk = findViewById(R.id.gongjijindk);
        zongjiaval = findViewById(R.id.editTextTextPersonName2);

        // Every pending value starts at index 0 of its array, so a calculation made without
        // touching any wheel sends the first entry of each list.
        shoufubilival = shoufubili[0];

        shangyedaikuanval = shangyedaikuan[0];

        nianxianval = nianxian[0];

        shangyelilvval = lilv[0];

        gongjijindaik1 = gjjdkw[0];

        gongjijindaik2 = gjjdknianxian[0];

        gongjijinlilv = gjjlv[0];

        // The labels get the same defaults, so label text and pending values agree at start.
        shoufubilitxtview.setText(shoufubilival);
        sydk.setText(shangyedaikuanval+" "+nianxianval);
        sylvval.setText(shangyelilvval);
        gongjijindk.setText(gongjijindaik1+" "+gongjijindaik2);
        gjjinlvval.setText(gongjijinlilv);
        //wheelView
        final WheelView wheelView = findViewById(R.id.wheelview);
        final WheelView wheelView2 = findViewById(R.id.wheelview2);
        final WheelView wheelView3 = findViewById(R.id.wheelview3);
        final WheelView wheelView4 = findViewById(R.id.wheelview4);
        final WheelView wheelView5 = findViewById(R.id.wheelview5);
        final WheelView wheelView6 = findViewById(R.id.wheelview6);
        final WheelView wheelView7 = findViewById(R.id.wheelview7);
        wheelView.setCyclic(false);
        wheelView2.setCyclic(false);
        wheelView3.setCyclic(false);
        wheelView4.setCyclic(false);
        wheelView5.setCyclic(false);
        wheelView6.setCyclic(false);
        wheelView7.setCyclic(false);
        // Each adapter wraps the same array its listener below indexes into, so a selected index
        // maps straight back to the text shown on that wheel.
        wheelView.setAdapter(new ArrayWheelAdapter(Arrays.asList(shoufubili)));
        wheelView2.setAdapter(new ArrayWheelAdapter(Arrays.asList(shangyedaikuan)));
        wheelView3.setAdapter(new ArrayWheelAdapter(Arrays.asList(nianxian)));
        wheelView4.setAdapter(new ArrayWheelAdapter(Arrays.asList(lilv)));
        wheelView5.setAdapter(new ArrayWheelAdapter(Arrays.asList(gjjlv)));
        wheelView6.setAdapter(new ArrayWheelAdapter(Arrays.asList(gjjdkw)));
        wheelView7.setAdapter(new ArrayWheelAdapter(Arrays.asList(gjjdknianxian)));

        // Every opener first hides all panels, so at most one is open. If the price field has
        // focus, the tap only clears that focus, which also hides the keyboard through the focus
        // listener; the panel opens on the next tap.
        sydk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenview();
                if(zongjiaval.isFocused()){
                    zongjiaval.clearFocus();
                    return;
                }
                dialoglayout2.setVisibility(View.VISIBLE);
            }
        });
        sylvval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenview();
                if(zongjiaval.isFocused()){
                    zongjiaval.clearFocus();
                    return;
                }
                dialoglayout3.setVisibility(View.VISIBLE);
            }
        });
        gjjinlvval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenview();
                if(zongjiaval.isFocused()){
                    zongjiaval.clearFocus();
                    return;
                }
                dialoglayout4.setVisibility(View.VISIBLE);
            }
        });
        shoufubilitxtview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenview();
                if(zongjiaval.isFocused()){
                    zongjiaval.clearFocus();
                    return;
                }
                dialoglayout.setVisibility(View.VISIBLE);
            }
        });
        gongjijindk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenview();
                if(zongjiaval.isFocused()){
                    zongjiaval.clearFocus();
                    return;
                }
                dialoglayout5.setVisibility(View.VISIBLE);
            }
        });

        // Cancel only hides the panel. The value already picked on its wheels stays in the pending
        // fields, so the next qdbtn or calculation still uses it while the label shows the older
        // text.
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglayout.setVisibility(View.GONE);
            }
        });
        cancelbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglayout2.setVisibility(View.GONE);
            }
        });
        cancelbtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglayout3.setVisibility(View.GONE);
            }
        });
        cancelbtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglayout4.setVisibility(View.GONE);
            }
        });
        cancelbtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialoglayout5.setVisibility(View.GONE);
            }
        });

        // The wheel listeners change only the pending fields; the labels catch up in qdbtn.
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                shoufubilival = shoufubili[index];
            }
        });
        wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                shangyedaikuanval = shangyedaikuan[index];
            }
        });
        wheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                nianxianval = nianxian[index];
            }
        });
        wheelView4.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                shangyelilvval = lilv[index];
            }
        });
        wheelView5.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                gongjijinlilv = gjjlv[index];
            }
        });
        wheelView6.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                gongjijindaik1 = gjjdkw[index];
            }
        });
        wheelView7.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                gongjijindaik2 = gjjdknianxian[index];
            }
        });
        Log.e("val",zongjiaval.getText().toString());
        //失去焦点时收起键盘，并隐藏选择面板
        zongjiaval.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The keyboard is hidden only when focus is lost, but the panels are hidden on
                // both gain and loss, so focusing the price field closes any open picker.
                if(!hasFocus){
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                hiddenview();
            }
        });
    }
    /**
     * Shared by all openers, qdbtn and the focus listener to close every panel at once.
     */
    public void hiddenview(){
        dialoglayout.setVisibility(View.GONE);
        dialoglayout2.setVisibility(View.GONE);
        dialoglayout3.setVisibility(View.GONE);
        dialoglayout4.setVisibility(View.GONE);
        dialoglayout5.setVisibility(View.GONE);
    }
    /**
     * Confirms the picks: it closes the panels and copies all seven pending values into the five
     * labels, pairing amount and years as e.g. '3万 年限5年'. Its public (View) signature fits a
     * layout onClick attribute; nothing in this class calls it.
     */
    public void qdbtn(View view){
        hiddenview();
        shoufubilitxtview.setText(shoufubilival);
        sydk.setText(shangyedaikuanval+" "+nianxianval);
        sylvval.setText(shangyelilvval);
        gongjijindk.setText(gongjijindaik1+" "+gongjijindaik2);
        gjjinlvval.setText(gongjijinlilv);
    }
    /**
     * A minimal WheelAdapter over a string list: items are found by position, and the count is the
     * list size. indexOf answers 0 for any object.
     */
    class ArrayWheelAdapter implements WheelAdapter{
        private List<String> data;

        public ArrayWheelAdapter(List<String> data) {
            this.data = data;
        }

        @Override
        public int getItemsCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public int indexOf(Object o) {
            return 0;
        }
    }

    /**
     * Only checks that the price field is not empty, not that it is a number. Choice 0 in the
     * dialog posts to the first endpoint with restypes 1; any other choice posts to the second
     * with 2.
     */
    public void startjs(View view){
        if(zongjiaval.getText().toString().equals("")){
            Toast.makeText(FandaiComputeActivity.this,"请输入总价",Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("请选择")//设置对话框的标题
                .setAdapter(alertAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which==0){
                            String urlpath = "http://app.housecalc.example/index.php/Api/Cul/getbxcul";
                            computertheard(urlpath,1);
                        }else{
                            String urlpath = "http://app.housecalc.example/index.php/Api/Cul/getbjcul";
                            computertheard(urlpath,2);
                        }
                    }
                }).create();//创建对话框
        dialog.show();//显示对话框
    }
    /**
     * Starts a fresh thread per call. It reads the price text and the pending fields when the
     * thread runs, builds the form, and passes the reply to handler tagged with RESULTWHAT and
     * restypes.
     */
    void computertheard(String urlpath,int restypes){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Myparam myparams = new Myparam();
                myparams.setTotalmoney(zongjiaval.getText().toString());
                // Drops the last character, so '25%' becomes '25', and on the next line '12万'
                // becomes '12'.
                myparams.setSfpercent(shoufubilival.substring(0,shoufubilival.length()-1));
                myparams.setSymoney(shangyedaikuanval.substring(0,shangyedaikuanval.length()-1));
                myparams.setSyyear(nianxianval.substring(2,nianxianval.length()-1));
                // Takes the text between the first '(' and the first ')' and removes any '%', so
                // '7折(3.43%)' gives '3.43', while '9.5折(4.66)' gives '4.66' with nothing to
                // remove.
                myparams.setSyll(shangyelilvval.substring(shangyelilvval.indexOf("(")+1, shangyelilvval.indexOf(")")).replace("%", ""));
                myparams.setGjmoney(gongjijindaik1.substring(0,gongjijindaik1.length()-1));
                myparams.setGjyear(gongjijindaik2.substring(2,gongjijindaik2.length()-1));
                // The fund rate is parsed the same way, so '基准利率1.1倍(3.58)' gives '3.58'.
                myparams.setGjll(gongjijinlilv.substring(gongjijinlilv.indexOf("(")+1, gongjijinlilv.indexOf(")")).replace("%", ""));
                // The form keys are the Myparam field names, and each value is the bare number
                // text parsed above.
                FormBody body = new FormBody.Builder()
                        .add("totalmoney", myparams.getTotalmoney())
                        .add("sfpercent", myparams.getSfpercent())
                        .add("symoney", myparams.getSymoney())
                        .add("syyear", myparams.getSyyear())
                        .add("syll", myparams.getSyll())
                        .add("gjmoney", myparams.getGjmoney())
                        .add("gjyear", myparams.getGjyear())
                        .add("gjll", myparams.getGjll())
                        .build();
                // Builds a new client for every calculation; nothing is shared between calls.
                OkHttpClient okHttpClient = new OkHttpClient();
                final Request request = new Request.Builder()
                        .url(urlpath)
                        .post(body)
                        .build();
                try {
                    // execute() blocks, which is why this runs on its own thread. An IOException
                    // is told to the user with a toast on the UI thread.
                    String result = okHttpClient.newCall(request).execute().body().string();
                    // The message is filled before the empty check. An empty body sends nothing,
                    // so the result views keep their previous text and the user sees no notice.
                    Message msg = new Message();
                    msg.what = RESULTWHAT;
                    msg.obj = result;
                    msg.arg1 = restypes;
                    if(result.equals("")){
                        return;
                    }
                    handler.sendMessage(msg);
                    Log.e("result",result);
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(FandaiComputeActivity.this,"计算失败，请检查网络",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
    /**
     * Carries the trimmed form values as strings from parsing to FormBody. computertheard sets
     * every field before reading any getter.
     */
    class Myparam{
        private String totalmoney;

        private String sfpercent;
        //商业贷款
        private String symoney;
        //商业贷款年限
        private String syyear;
        //商业贷款利率
        private String syll;
        //公积金贷款额度
        private String gjmoney;
        //公积金贷款年限
        private String gjyear;
        //公积金贷款利率
        private String gjll;

        public void setGjll(String gjll) {
            this.gjll = gjll;
        }

        public void setGjmoney(String gjmoney) {
            this.gjmoney = gjmoney;
        }

        public void setGjyear(String gjyear) {
            this.gjyear = gjyear;
        }

        public void setSfpercent(String sfpercent) {
            this.sfpercent = sfpercent;
        }

        public void setSyll(String syll) {
            this.syll = syll;
        }

        public void setSymoney(String symoney) {
            this.symoney = symoney;
        }

        public void setSyyear(String syyear) {
            this.syyear = syyear;
        }

        public void setTotalmoney(String totalmoney) {
            this.totalmoney = totalmoney;
        }

        public String getGjll() {
            return gjll;
        }

        public String getGjmoney() {
            return gjmoney;
        }

        public String getGjyear() {
            return gjyear;
        }

        public String getSfpercent() {
            return sfpercent;
        }

        public String getSyll() {
            return syll;
        }

        public String getSymoney() {
            return symoney;
        }

        public String getSyyear() {
            return syyear;
        }

        public String getTotalmoney() {
            return totalmoney;
        }
    }
    /**
     * Target type for Gson, so its field names must match the JSON keys. sfmoney, dkmoney and
     * lxtotalmoney are shown in both modes, everymje only for restypes 1 and everyarr for any
     * other value, each followed by '万元'.
     */
    class Myresult {
        //首付金额
        private float sfmoney;
        //贷款总额
        private float dkmoney;
        //利息总额
        private float lxtotalmoney;
        //等额本金每月应还（逐月不同）
        private List<?> everyarr;
        //等额本息每月应还
        private float everymje;

        public float getSfmoney() {
            return sfmoney;
        }

        public void setSfmoney(float sfmoney) {
            this.sfmoney = sfmoney;
        }

        public float getDkmoney() {
            return dkmoney;
        }

        public void setDkmoney(float dkmoney) {
            this.dkmoney = dkmoney;
        }

        public float getLxtotalmoney() {
            return lxtotalmoney;
        }

        public void setLxtotalmoney(float lxtotalmoney) {
            this.lxtotalmoney = lxtotalmoney;
        }

        public List<?> getEveryarr() {
            return everyarr;
        }

        public void setEveryarr(List<?> everyarr) {
            this.everyarr = everyarr;
        }

        public float getEverymje() {
            return everymje;
        }

        public void setEverymje(float everymje) {
            this.everymje = everymje;
        }
    }
    /**
     * The toolbar's home arrow, enabled in onCreate, closes this screen. Returning true for every
     * item means no item reaches the superclass handling.
     */
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }
}
