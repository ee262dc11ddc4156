/*
 * Shows a fixed list of frequently asked questions as an expandable list. Questions and answers
 * are built in code into an insertion-ordered map; its keys become the questions list. Both are
 * handed to a FaqExpandableAdapter, so a group position indexes questions and a child position
 * indexes that question's answer list. A child tap shows the question and that answer line in a
 * toast. The back button is wired to a NavClickListener.
 */
package com.dalvelor.madsmaniaadvisor.drawablemenuitem;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvelor.madsmaniaadvisor.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import util.FaqAnswerBuilder;

import app.advisor.ui.FaqExpandableAdapter;

import app.nav.NavClickListener;

public class FAQ_Activity extends BaseActivity {

    public ExpandableListView expandableList;
    public ImageView backButton;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Group labels in list order, copied from the keys of answers; questions.get(i) is the
     * question for group position i.
     */
    public List<String> questions;
    /**
     * Declared as HashMap, but assigned a LinkedHashMap in onCreate; the displayed order depends
     * on that concrete type, since a plain HashMap would not keep insertion order.
     */
    public HashMap<String, List<String>> answers;

    /**
     * super.onBackPressed() runs first, then finish() closes the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.activity_faq);

        expandableList = findViewById(R.id.expandableListView);
        backButton = findViewById(R.id.imgbackbtn);
        TextView headerTxt = findViewById(R.id.txtheader);
        headerTxt.setText("FAQ");

        // LinkedHashMap keeps keys in put order, so the questions appear in exactly the order of
        // the put calls below; putting an existing key again would replace its answer but keep its
        // first position.
        answers = new LinkedHashMap<>();
        // Each key is the full question text, number prefix included; the number is typed by hand
        // and not derived from the position, so inserting a question means renumbering later keys
        // by hand.
        answers.put("1.What is Formal Education?", FaqAnswerBuilder.buildAnswer("Formal education is a structured and systematic form of learning. Traditionally, the schools and colleges are responsible for the formal education. It is the most important source of children's and adult’s educational progress.\n   "));
        answers.put("2.What is Special Education?", FaqAnswerBuilder.buildAnswer("Special education is the practice of educating students in a way that address their individual personalised or special need like learning at self-pace, at convenient time, doing repeated revisions, understanding using multimedia contents, connecting with tutors and peers to clear doubts and so on. It is also catering to differences, disabilities, and special needs of differently abled learners.\n"));
        answers.put("3.What is EduTech or EdTech?", FaqAnswerBuilder.buildAnswer("EduTech or EdTech is an abbreviation and is often referring to the industry of companies that create educational technology. Educational technology is the combined use of computer hardware, software, and educational theory and practice to facilitate learning. \n"));
        answers.put("4.What is Formal & Special Education Need (FASEN)?", FaqAnswerBuilder.buildAnswer("It’s a hybrid approach of combining both formal education need (FEN) and special education need (SEN).\n"));
        answers.put("5.What is Affordable & Sustainable EduTech?", FaqAnswerBuilder.buildAnswer("Its allowing quality education at affordable rates that economically weaker learners can access from remote areas as well, not only once but year-on-year using education technologies. \n"));
        // This key holds a tab character after "6."; it is part of the key and of the text the
        // adapter receives. The answer's adjacent string literals are joined with + into a single
        // String before buildAnswer gets it, so its line breaks travel inside one argument.
        answers.put("6.	What is Numora?", FaqAnswerBuilder.buildAnswer("Numora is a concept in itself rather than a product or service. It’s blended in terms of physical & digital in terms of mode of practice, online & offline in terms of mode of accessing digital contents and information, ancient & modern in terms of method of practice.\n" +
                "+Numora does have current as well as future extension of AI & AR. Numora is also conceptualised to take advantage of future techs like 5G/6G, Robotics, IOT, Web 3.0 etc. \n" +
                "Numora positioned itself as an educator with FASEN approach. It aims to support formal (students and institutions both) as well as special or personalised education need.\n"));
        // Multi-line answers like this one are still passed to buildAnswer as one String; how the
        // result is split into child rows is up to FaqAnswerBuilder.
        answers.put("7.What’s in name?", FaqAnswerBuilder.buildAnswer("Numora is made of 2 words – NUM and Ora.\n" +
                "NUM is acronym for Multiplication, Addition, Division and Subtraction that forms basis of all calculation.\n" +
                "Ora means enthusiasm, passion, desire etc.\n" +
                "Numora is meant to create desire, passion or enthusiasm for practicing Maths due to its unique proposition to primary grades students.\n" +
                "It caters and further aims to cater students and learners beyond primary grades as well as pre-primary students.\n"));
        answers.put("8.Does Numora provides sustainable affordability?", FaqAnswerBuilder.buildAnswer("Numora Gym is an effort to bring the cost of education down whilst utilising traditional practice methods with right blend of technology that cares for environment also.\n"));

        answers.put("9.What other aspect Numora products covers?", FaqAnswerBuilder.buildAnswer("Numora promotes handwritten practice in its fundamental thinking. It provides regular practice framework. Regular practice by hand requires lot of papers to be consumed. Numora with its reusable worksheets, reduces use of papers hence supports sustainability measures to protect our earth’s environment. \n"));

        // The second sentence of this answer is its own literal joined by +, keeping the answer as
        // one call argument.
        answers.put("10.What is NumoraAdvisor?", FaqAnswerBuilder.buildAnswer("NumoraAdvisor is an entity either person or business to effectively and seamlessly deliver Numora products and services to masses down the line rural areas where learners are having access of Smart Phones or will have in coming days. \n" +
                "It has been breakdown into 4 level of hierarchy from top to bottom viz Territory Partners, Business Development Partners, Super Advisors & Advisors.\n"));

        answers.put("11.What is Advisor?", FaqAnswerBuilder.buildAnswer("Advisor is a person or entity who will access the learners / student and explain to them about Numora products & services, motivate / convince them to use either free or by paying a subscription or one time convenience charges as per product or service they want to buy or avail.\n" +
                "An Advisor can cater to a District, City, Local Area, Cluster of Villages etc\n"));
        answers.put("12.What is Super Advisor?", FaqAnswerBuilder.buildAnswer("Super Advisor is a person or entity who will create a team of advisor in their region. They will also oversee if the target is being achieved. They will be a bridge between their BDP and Advisors.\n" +
                "A Super Advisor can cater to a District, City, Local Area etc\n"));
        // The last literal of this answer ends without a trailing newline, unlike most other
        // answers, so the text passed to buildAnswer differs from its neighbours in that respect.
        answers.put("13.What is BDP or Business Development Partner?", FaqAnswerBuilder.buildAnswer("BDP (Business Development Partner) is a person or entity who will create a team of Super Advisors in their region. They will also oversee if the target is being achieved. They will be a bridge between their TP & Super Advisors. \n" +
                "A BDP can cater to a State, District, City etc"));
        answers.put("14.What is TP or Territory Partner?", FaqAnswerBuilder.buildAnswer("TP (Territory Partner) is a person or entity who will create a team of BDPs in their region / territory that may span up to entire country. They will also oversee if the target is being achieved. They will be partner representative of the company. \n" +
                "A TP can cater to a Country, State, Province, Zone, Group of States, Metropolitan Area etc\n"));

        answers.put("15.Why NumoraAdvisor?", FaqAnswerBuilder.buildAnswer("Is a hierarchy of advisors to breakdown Numora product delivery & service channels. NumoraAdvisor has been conceptualised to provide an employment opportunities or additional earning opportunities across the globe. The money spent on App marketplace or eCommerce sites gets distributed amongst hierarchy of advisors.  \n"));
        // This key ends with a space; since questions is copied from keySet, lookups through
        // questions still match, but a lookup by typed text must include the space.
        answers.put("16.Is this a Multilevel Marketing concept? ", FaqAnswerBuilder.buildAnswer("This is not a multilevel marketing concept.\n"));
        answers.put("17.Who can become a NumoraAdvisor?", FaqAnswerBuilder.buildAnswer("A person or entity who want to contribute in education sector up to grass root level, having knowledge of education sector, having good social connects, having interest or knowledge in selling retail products, having understanding & interest in selling digital products, having desire to earn from home – part time or full time, who can achieve given target can become a NumoraAdvisor.\n"));
        answers.put("18.How to become a NumoraAdvisor?", FaqAnswerBuilder.buildAnswer("A TP will be handpicked by Numora. A TP will pick BDPs. BDPs will pick Super Advisors & a Super Advisor will pick Advisors.\n" +
                "Numora requires 1,00,000+ advisors at all level across the globe. In India itself, it looking for 20,000+ advisors. \n"));
        answers.put("19.What will a NumoraAdvisor get?", FaqAnswerBuilder.buildAnswer("NumoraAdvisor will get share in revenue they help to earn for the company. They may also get incentives, rewards etc, as and when declared by the company.\n" +
                "They will also get an opportunity for additional job work (mainly work from home on assignment basis) either from the company or its business partners.\n"));
        answers.put("20.What is special about Numora NumoraAdvisor?", FaqAnswerBuilder.buildAnswer("It’s a progressive innovative work from home opportunity where a person can earn money they want or can according to their capacity or need. It’s a great framework for women’s where they can support their family financially as well.\n" +
                "A permanent advisor can even be paid for subscription renewal that is done by learners acquired through them. This is like insurance policy payment practice where an insurance agent gets parts as a commission when an insured does pay the policy renewal premium.\n" +
                "This is a unique model for EduTech sector.\n"));

        answers.put("21.Why a NumoraAdvisor account can be blocked, terminated or forfeited?", FaqAnswerBuilder.buildAnswer("Violation of Numora code of conducts, not abiding by law of the land, non-performance etc are few reasons when an advisor account can be blocked, terminated or forfeited. \n"));

        // This key also ends with a space, which is kept in the question text shown and used as
        // the map key.
        answers.put("22.Does an advisor have authority to find learner beyond their territory? ", FaqAnswerBuilder.buildAnswer("Yes, an advisor can acquire learners beyond their territory. Especially overseas.\n"));

        answers.put("23.What is Numora Advisor Gym ID?", FaqAnswerBuilder.buildAnswer("The Advisor Gym ID is an Advisor ID of a Numora Advisor. This ID will be used to register them in any of the Numora apps or system meant for advisors.  \n"));
        answers.put("24.What is Learner Gym ID?", FaqAnswerBuilder.buildAnswer("The Learner Gym ID is a permanent learner / student ID of a Numora learner. This ID will be used to register them in any of the Numora apps or system meant for learners / students.  \n"));
        answers.put("25.How many products an Advisor will get to deal in?", FaqAnswerBuilder.buildAnswer("Starting with 3-4 minimum viable products, advisors will get 100+ products in the next 5 years to deal in. \n"));
        answers.put("26.Does an Advisor have to sell all products to a learner?", FaqAnswerBuilder.buildAnswer("We believe that any learner can buy 4-5 products and subscriptions every year. Though they will have many products & subscriptions available.\n"));
        answers.put("27.What is Advisor on probation?", FaqAnswerBuilder.buildAnswer("Initially an advisor will be made on probation where they will be given a small target to achieve in 6 months so that they can ‘gauge the water’ in the ocean. \n"));
        answers.put("28.What is permanent Advisor?", FaqAnswerBuilder.buildAnswer("A permanent advisor is persons or entity who will get benefits from all the products & services range including leads that will be provided by Numora in their area of operations.\n"));
        answers.put("29.Who can become a permanent Advisor?", FaqAnswerBuilder.buildAnswer("Advisors who achieve or exceeds the target set in the probation period can become a permanent advisor. Other terms & conditions may apply.\n"));
        answers.put("30.What will be an Advisors income?", FaqAnswerBuilder.buildAnswer("There is no limit of an advisor income. They can earn as per their hard work, time spent & some common-sense assumptions. \n" +
                "Advisor, Super Advisor, BDP & TPs income can even go beyond Rs. 2,00,000.00, Rs. 5,00,000.00, Rs. 10,00,000 & Rs. 25,00,000.00 per month respectively.\n"));
        answers.put("31.What is the qualification of being an Advisor?", FaqAnswerBuilder.buildAnswer("Any person should become an advisor who are 10th pass. Any super advisor should have been at least 12th or equivalent. Business Development Partners & Territory Manager should be graduate at least.\n"));
        answers.put("32.What will happen if an Advisor’s account gets blocked, terminated, forfeited or surrendered?", FaqAnswerBuilder.buildAnswer("Advisor will not be able to do any promotional activities. This will have impact on their learning till they are in such state.\n"));
        answers.put("33.What are Gym Apps?", FaqAnswerBuilder.buildAnswer("Gym is a place of body building through regular exercise with multiple equipment & drill methods.\n" +
                "Likewise, Numora Gyms are practice system that promotes regular & planned practices not entirely online or offline but as blended approach. It has been architected after thorough research of current education trends and anticipation of future education trends which is primarily impacted by technologies.\n" +
                "It emphasises on blending digital as well as physical writing (hence Phygital) by caring for environment & sustainability. \n" +
                "It’s made to leverage advancement of mobile phones in terms of memory & storage as well as affordability for common people. \n" +
                "Numora Gym Apps are designed to easily adapt role of upcoming technologies 5G/6G, AI, AR, Robotics, IOT etc\n"));
        answers.put("34.What is the social impact of the Gym apps?", FaqAnswerBuilder.buildAnswer("It’s a tool to assist teacher rather than creating threat for them either by showing them sub-standard or useless.\n" +
                "Its affordable hence economically weaker section can also take advantage of EdTech framework that is required and provided with Gym apps as well as reusable sheets.\n" +
                "Numora Gym apps are in fact a product for teachers also using which they can organise their teaching content by taking advantage of mobility i.e., on the go to teach or create from anywhere and anytime.\n"));
        answers.put("35.How does this create job opportunities?", FaqAnswerBuilder.buildAnswer("It creates job opportunity in terms of flexible working hours at convenience from home or office. It provides opportunity to earn active and passive income by proudly engaging in promoting educational activities through Numora products range.\n" +
                "Apart from these promotional activities it provides ample opportunities to earn income through contents by either authoring or reviewing.\n" +
                "Numora has a unique distribution model where it provides opportunity to earn for personal influence & connections in the society especially educational activities.\n" +
                "Numora believes that there should be a model where not only the big / giant company but also common people can take advantage of EdTech system for earning regular incomes without leaving their native places.\n"));
        answers.put("36.What is a Badge Image?", FaqAnswerBuilder.buildAnswer("Badge image is a personalised graphics that a learner can put on login screen of any Numora App. By default, national flag of the learner’s country will be displayed.\n" +
                "A paid subscriber can change this default badge image and put their own badge image in the same size that fits into the placeholder.\n"));
        answers.put("37.What is Ticket Ad?", FaqAnswerBuilder.buildAnswer("Ticket Ad is a banner ad (solo or carousel) which is small in size and get visible every time when learner lands on any app.\n" +
                "Numora will allow an advisor to place their Ticket Ad when they acquire more than 500 free subscribers of Numora Gym Apps.\n" +
                "These ads get visible to the learners acquire through them.\n"));
        answers.put("38.What is ‘Good Gift’?", FaqAnswerBuilder.buildAnswer("Numora Gym Apps are having unique way of gifting an app that has never been seen before. It can be a perfect personalised digital gift for modern era. Its harmless as well as educative can proved beneficial for the children or any other learner to whom it is intended. We are calling it a ‘Good Gift’ as there is nothing bad in it!!\n"));
        answers.put("39.Will there be ads in the Gym Apps?", FaqAnswerBuilder.buildAnswer("Free subscription will come with advertisements. A paid subscriptions may or may not have limited ads.\n"));
        answers.put("40.When a learner’s paid subscription lapsed?", FaqAnswerBuilder.buildAnswer("Once their subscription expiry date is over before renewing it then their paid subscription will lapse.\n" +
                "However, they can continue using Gym apps as a free subscriber. This will impact the features and content they were accessing as a paid subscriber.\n"));
        answers.put("41.How to reactivate a learner’s paid subscription?", FaqAnswerBuilder.buildAnswer("They can renew at any time through an Advisor.\n"));
        // This key ends with a newline character, which stays part of the key and of the question
        // text handed to the adapter.
        answers.put("42.What is Dicta Ora?\n", FaqAnswerBuilder.buildAnswer("DictaOra is a sub-product series of Numora that belongs to language & literature related subjects.\n"));
        answers.put("43.What is Practice Ora?", FaqAnswerBuilder.buildAnswer("PracticeOra is a sub-product series of Numora that belongs to subjects except Maths and Language & Literature related subjects.\n"));
        // This answer is built directly as a list with one element instead of going through
        // FaqAnswerBuilder.buildAnswer, so child position 0 is the only child of this group.
        ArrayList<String> answerslist=new ArrayList<>();
        answerslist.add("Please refer to Numora Privacy Policy & Terms of Use\n");
        // Put last, this becomes the final group, at position 43.
        answers.put("44.What about data security?", answerslist);

        // Copying keySet into an ArrayList gives index access in insertion order; the adapter
        // receives this same list, so a group position and questions.get(position) name the same
        // question.
        questions = new ArrayList<>(answers.keySet());
        // The adapter is given the list and the map itself; answers for a question are found by
        // using its text as the key.
        FaqExpandableAdapter adapter = new FaqExpandableAdapter(FAQ_Activity.this, questions, answers);
        expandableList.setAdapter(adapter);

        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                String qn=questions.get(i);
            }
        });

        expandableList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                String qn=questions.get(i);			}
        });

        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // i is the group position and i1 the child position. Example: tapping the only
                // child of group 43 shows the question put last, then " -> ", then the single line
                // added to answerslist.
                Toast.makeText(getApplicationContext(),
                        questions.get(i)
                                + " -> "
                                + answers.get(questions.get(i)).get(i1), Toast.LENGTH_SHORT
                ).show();
                // Returning false leaves the click unconsumed, so the list view goes on with its
                // default click handling.
                return false;
            }
        });
        // The back button goes through NavClickListener built with this activity, while the system
        // back key goes through onBackPressed above.
        backButton.setOnClickListener(new NavClickListener(this));
        
    }
}
