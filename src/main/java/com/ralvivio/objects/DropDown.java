/*
 * Wraps a menu view holding twelve clickable items, registers itself as the click handler on each
 * one and forwards every click to the matching OndropDownButtonListener method. The menu starts
 * hidden. showHideMenu toggles visibility with a scale animation, and building either animation
 * also records "open" or "close" in openClose, which callers read back through getOpenClose.
 */
package com.ralvivio.objects;

import android.content.Context;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.Garbemex.IslamicNamesArabic.R;

public class DropDown implements View.OnClickListener {

	private View myViewContain;
	private View rateus, moreapp, facebooklike, invitefriends,boysname,girlsname,searchlayout, favname,popularlay,
	 namecat1, namecat2, namecat3;
	/**
	 * Holds the menu state as the string "open" or "close"; it changes whenever MenuDownAnim or
	 * MenuUpAnim runs, not only when visibility changes.
	 */
	private String openClose = "close";
	
	
	public interface OndropDownButtonListener{
		public void onRateUsClick();
		public void onMoreAppClick();
		public void onFblikeClick();
		public void onInviteFriendsClick();
		public void boyznameselection();
		public void girlznameselection();
		public void SearchNames();
		public void favname();
		public void popularname();
		public void NameCat1();
		public void NameCat2();
		public void NameCat3();
		
	}
	private OndropDownButtonListener buttonlistener;
	public void setOnbuttonListener(OndropDownButtonListener ondropDownButtonListener){
		this.buttonlistener = ondropDownButtonListener;
	}
	
	/**
	 * Constructor for dropdown, sets up the buttons and hides the menu
	 * @param context
	 * @param menuView
	 */
	public DropDown(Context context, View menuView){
		
		this.myViewContain = menuView;
		// The views must be bound before hideMenu runs and before any click can reach onClick.
		setbuttons();
		hideMenu();
	}
	
	public void setOpenClose(String str_openclose){
		this.openClose = str_openclose;
	}
	
	public String getOpenClose(){
		return openClose;
	}
	/**
	 * set button to click
	 */
	private void setbuttons(){
		// Every id looked up here must exist inside menuView; a missing one leaves a null field,
		// and the setOnClickListener call below then throws.
		rateus = myViewContain.findViewById(R.id.rateus);
		moreapp = myViewContain.findViewById(R.id.moreapp);
		facebooklike = myViewContain.findViewById(R.id.facebooklike);
		invitefriends= myViewContain.findViewById(R.id.invitefriends);
		
		boysname = myViewContain.findViewById(R.id.boysname);
		girlsname = myViewContain.findViewById(R.id.girlsname);
		
		favname = myViewContain.findViewById(R.id.favname);
		popularlay = myViewContain.findViewById(R.id.popularlay);
		searchlayout = myViewContain.findViewById(R.id.searchlayout);
		
		namecat1 = myViewContain.findViewById(R.id.namecat1);
		namecat2 = myViewContain.findViewById(R.id.namecat2);
		namecat3 = myViewContain.findViewById(R.id.namecat3);
		
		
		
		rateus.setOnClickListener(this);
		facebooklike.setOnClickListener(this);
		moreapp.setOnClickListener(this);
		invitefriends.setOnClickListener(this);
		
		searchlayout.setOnClickListener(this);
		
		boysname.setOnClickListener(this);
		girlsname.setOnClickListener(this);
		
		favname.setOnClickListener(this);
		popularlay.setOnClickListener(this);
		
		namecat1.setOnClickListener(this);
		namecat2.setOnClickListener(this);
		namecat3.setOnClickListener(this);
	}
	
	
	/**
	 * handle menu button clicks here, and compare the view to get the
	 * invoked button object
	 */
	@Override
	public void onClick(View v) {
		// Clicks that arrive before setOnbuttonListener is called are ignored; each view is
		// compared by reference with the fields bound in setbuttons.
		if (buttonlistener != null) {
			
			if(v == rateus){
				buttonlistener.onRateUsClick();				
			}
			else if(v == facebooklike){
				buttonlistener.onFblikeClick();
			}
			else if(v == moreapp){
				buttonlistener.onMoreAppClick();				
			}
			else if(v == invitefriends){
				buttonlistener.onInviteFriendsClick();
			}
			else if (v == boysname) {
				buttonlistener.boyznameselection();
			}
			else if(v == girlsname) {
				buttonlistener.girlznameselection();
			}
			else if(v == favname) {
				buttonlistener.favname();
			}
			else if(v == popularlay) {
				buttonlistener.popularname();
			}
			else if (v == searchlayout) {
				buttonlistener.SearchNames();
			}
			else if(v == namecat1){
				buttonlistener.NameCat1();
			}
			else if(v== namecat2){
				buttonlistener.NameCat2();
			}
			
			else if(v == namecat3){
				buttonlistener.NameCat3();
			}
		}
		
		
	}
	
	
	// Show / Hide Menu
	public void showHideMenu() {
		
		// Visibility is set before the animation is attached, and each branch also updates
		// openClose through the animation method it calls.
		if(myViewContain.getVisibility()== View.VISIBLE)
		{
			myViewContain.setVisibility(View.GONE);
			myViewContain.setAnimation(MenuUpAnim());
		}
		else{
			myViewContain.setVisibility(View.VISIBLE);
			myViewContain.setAnimation(MenuDownAnim());
		}
	}

	public void hideMenu() {
		// Does nothing when the menu is already hidden, so openClose keeps its current value in
		// that case.
		if(myViewContain.getVisibility()== View.VISIBLE){
			myViewContain.setVisibility(View.GONE);		
			myViewContain.setAnimation(MenuUpAnim());
		}
	}
	/**
	 * Animation that opens the dropdown menu
	 * @return
	 */
	public ScaleAnimation MenuDownAnim() {
		
		setOpenClose("open");
		// Width scales from 0 to full while height stays full, so the menu grows sideways over one
		// second.
		ScaleAnimation scaleup = new ScaleAnimation(
				0, 1, 
				1, 1);
		scaleup.setDuration(1000);
		
		return scaleup;		
	}
	/**
	 * Animation that closes the dropdown menu
	 * @return
	 */
	public ScaleAnimation MenuUpAnim() {		
		
		setOpenClose("close");
		// Both axes stay at scale 1, so the view keeps its size during the 1000 ms run.
		ScaleAnimation scaledown = new ScaleAnimation(
				1, 1, 
				1, 1);		
		scaledown.setDuration(1000);
		
		return scaledown;
	}
}
