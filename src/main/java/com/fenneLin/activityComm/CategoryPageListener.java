/*
 * Keeps the owning category screen in step with its pager: on each page change it stores the new
 * index, moves the tab indicator, and then picks a gallery item.
 */
package com.fenneLin.activityComm;

final class CategoryPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
{
  final Cmcc_BsCategorybooks owner;

  CategoryPageListener(Cmcc_BsCategorybooks paramCmcc_BsCategorybooks)
  {
    this.owner = paramCmcc_BsCategorybooks;
  }

  @Override
  public final void onPageSelected(int index)
  {
    this.owner.startIndex = index;
    this.owner.indicator.selectTab(this.owner.startIndex);
    if (this.owner.gallery.getAdapter() != null && this.owner.gallery.getAdapter().getCount() > 0)
    {
      // jump the gallery to a random item
      int s = this.owner.random.nextInt(1000) % this.owner.gallery.getAdapter().getCount();
      this.owner.gallery.abortScroll();
      this.owner.gallery.setSelection(s);
    }
  }
}
